/*
 * Accepts a list only if it holds at least one element; one shared INSTANCE serves all callers.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTextStyle2 implements ListValidator {
    public static final NonEmptyListValidatorForTextStyle2 INSTANCE = new NonEmptyListValidatorForTextStyle2();

    @Override
    public final boolean isValid(List list) {
        // This static read forces TextStyle's initialization, if still pending, before the check.
        TextStyle instance = TextStyle.INSTANCE;
        // Empty gives false; a null list throws.
        return list.size() >= 1;
    }
}
