/*
 * Shared INSTANCE of a ListValidator that accepts a list only when it holds at least one element.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForSegmentEntries implements ListValidator {
    public static final NonEmptyListValidatorForSegmentEntries INSTANCE = new NonEmptyListValidatorForSegmentEntries();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion dependency = SegmentModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // The elements are not examined, so [null] is valid and [] is not; a null list throws at
        // the check above.
        return list.size() >= 1;
    }
}
