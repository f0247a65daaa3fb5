/*
 * Shared INSTANCE of a ListValidator that accepts only lists with one or more elements.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForColumnItems implements ListValidator {
    public static final NonEmptyListValidatorForColumnItems INSTANCE = new NonEmptyListValidatorForColumnItems();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion dependency = ColumnModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements are not examined, so [null] is valid and [] is not; null throws at the
        // Kotlin check.
        return list.size() >= 1;
    }
}
