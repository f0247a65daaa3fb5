/*
 * Shared INSTANCE of a ListValidator that accepts a list only when it is not empty.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForShapeItems implements ListValidator {
    public static final NonEmptyListValidatorForShapeItems INSTANCE = new NonEmptyListValidatorForShapeItems();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion dependency = ShapeModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements are not examined, so [null] is valid and [] is not; null throws at the
        // Kotlin check.
        return list.size() >= 1;
    }
}
