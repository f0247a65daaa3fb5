/*
 * Accepts a list only when it holds at least one element; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForBorder implements ListValidator {
    public static final NonEmptyListValidatorForBorder INSTANCE = new NonEmptyListValidatorForBorder();

    @Override
    public final boolean isValid(List list) {
        // Reading Border.Companion forces Border's static initialization if it has not happened
        // yet.
        ModelCompanion companion = Border.Companion;
        // An empty list returns false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
