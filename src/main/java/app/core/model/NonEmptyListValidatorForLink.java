/*
 * Shared INSTANCE of a ListValidator that accepts only non-empty lists.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForLink implements ListValidator {
    public static final NonEmptyListValidatorForLink INSTANCE = new NonEmptyListValidatorForLink();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion dependency = LinkModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements are not examined, so [null] is valid and [] is not; a null list throws at
        // the Kotlin check.
        return list.size() >= 1;
    }
}
