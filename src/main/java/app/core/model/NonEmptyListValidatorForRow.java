/*
 * Shared INSTANCE of a ListValidator that accepts only non-empty lists.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForRow implements ListValidator {
    public static final NonEmptyListValidatorForRow INSTANCE = new NonEmptyListValidatorForRow();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion dependency = RowModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // Only the size decides, so [null] gives true and [] gives false; a null list throws at
        // the check above.
        return list.size() >= 1;
    }
}
