/*
 * Shared INSTANCE of a ListValidator that accepts only lists holding at least one element.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForNodeElements implements ListValidator {
    public static final NonEmptyListValidatorForNodeElements INSTANCE = new NonEmptyListValidatorForNodeElements();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion dependency = NodeModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements go unchecked, so [null] passes and [] fails; a null list throws at the
        // check above.
        return list.size() >= 1;
    }
}
