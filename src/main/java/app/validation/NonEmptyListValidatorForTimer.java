/*
 * Accepts a list only when it has at least one element, via the shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTimer implements ListValidator {
    public static final NonEmptyListValidatorForTimer INSTANCE = new NonEmptyListValidatorForTimer();

    @Override
    public final boolean isValid(List list) {
        // Reading Timer.Companion initializes Timer first if that has not happened yet.
        Timer.Companion companion = Timer.Companion;
        // An empty list returns false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
