/*
 * Accepts a list only when it has at least one element, via the shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForPatch implements ListValidator {
    public static final NonEmptyListValidatorForPatch INSTANCE = new NonEmptyListValidatorForPatch();

    @Override
    public final boolean isValid(List list) {
        // Reading Patch.Companion forces Patch's static initialization if it has not run yet.
        Patch.Companion companion = Patch.Companion;
        // An empty list gives false; null throws.
        return list.size() >= 1;
    }
}
