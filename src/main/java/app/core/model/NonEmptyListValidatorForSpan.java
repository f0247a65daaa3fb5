/*
 * Shared INSTANCE of a ListValidator that accepts a list only when it is not empty.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForSpan implements ListValidator {
    public static final NonEmptyListValidatorForSpan INSTANCE = new NonEmptyListValidatorForSpan();

    @Override
    public final boolean isValid(List list) {
        SpanModel.Companion dependency = SpanModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements are not examined, so [null] is valid and [] is not; null throws above.
        return list.size() >= 1;
    }
}
