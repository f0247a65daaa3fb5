/*
 * Accepts a list only when it holds one or more elements; one shared INSTANCE serves all callers.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForSelect implements ListValidator {
    public static final NonEmptyListValidatorForSelect INSTANCE = new NonEmptyListValidatorForSelect();

    @Override
    public final boolean isValid(List list) {
        // The static read initializes Select first if that has not happened yet.
        Select.Companion companion = Select.Companion;
        // Size 0 returns false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
