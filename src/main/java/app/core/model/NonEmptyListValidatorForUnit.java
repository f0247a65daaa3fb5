/*
 * Shared INSTANCE of a ListValidator that accepts only non-empty lists.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForUnit implements ListValidator {
    public static final NonEmptyListValidatorForUnit INSTANCE = new NonEmptyListValidatorForUnit();

    @Override
    public final boolean isValid(List list) {
        UnitModel.Companion dependency = UnitModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // Only the size is read, so [null] gives true and [] gives false; a null list throws
        // above.
        return list.size() >= 1;
    }
}
