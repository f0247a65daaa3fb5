/*
 * Accepts a list only if it holds at least one element, through one shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTrigger2 implements ListValidator {
    public static final NonEmptyListValidatorForTrigger2 INSTANCE = new NonEmptyListValidatorForTrigger2();

    @Override
    public final boolean isValid(List list) {
        // This static read makes sure Trigger is initialized before the size check.
        ModelCompanion companion = Trigger.Companion;
        // Empty returns false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
