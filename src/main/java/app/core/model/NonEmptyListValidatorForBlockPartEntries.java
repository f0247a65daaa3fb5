/*
 * Shared INSTANCE of a ListValidator that accepts a list only when it holds one or more elements.
 */
package app.core.model;

import app.core.common.json.validation.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForBlockPartEntries implements ListValidator {
    public static final NonEmptyListValidatorForBlockPartEntries INSTANCE = new NonEmptyListValidatorForBlockPartEntries();

    @Override
    public final boolean isValid(List list) {
        BlockModel.Part.Companion dependency = BlockModel.Part.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "it");
        // Only the size decides, so [null] gives true and [] gives false; a null list throws at
        // the Kotlin check.
        return list.size() >= 1;
    }
}
