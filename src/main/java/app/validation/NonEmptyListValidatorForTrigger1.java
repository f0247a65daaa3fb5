/*
 * Accepts a list only when it contains at least one element; INSTANCE is the shared validator.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTrigger1 implements ListValidator {
    public static final NonEmptyListValidatorForTrigger1 INSTANCE = new NonEmptyListValidatorForTrigger1();

    @Override
    public final boolean isValid(List list) {
        // Reading Trigger.Companion forces Trigger's class initialization if it has not run yet.
        ModelCompanion companion = Trigger.Companion;
        // An empty list fails; null throws NullPointerException.
        return list.size() >= 1;
    }
}
