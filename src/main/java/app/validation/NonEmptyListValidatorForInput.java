/*
 * Accepts a list only when it holds at least one element, via the shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForInput implements ListValidator {
    public static final NonEmptyListValidatorForInput INSTANCE = new NonEmptyListValidatorForInput();

    @Override
    public final boolean isValid(List list) {
        // Reading Input.Companion initializes Input if it has not been initialized yet.
        Input.Companion companion = Input.Companion;
        // Empty returns false; null throws.
        return list.size() >= 1;
    }
}
