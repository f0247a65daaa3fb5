/*
 * Shared INSTANCE of a ListValidator that accepts a list only when it holds at least one element.
 */
package app.core.model;

import app.core.common.expression.value.ValidatedValue;
import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTrack implements ListValidator {
    public static final NonEmptyListValidatorForTrack INSTANCE = new NonEmptyListValidatorForTrack();

    @Override
    public final boolean isValid(List list) {
        ValidatedValue<Double> dependency = TrackModel.DOUBLE_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements are never inspected, so [null] gives true and [] gives false; a null list
        // throws at the Kotlin check instead of returning false.
        return list.size() >= 1;
    }
}
