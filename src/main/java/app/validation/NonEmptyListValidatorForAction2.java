/*
 * accepts only lists with at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForAction2 implements ListValidator {
    public static final NonEmptyListValidatorForAction2 INSTANCE = new NonEmptyListValidatorForAction2();

    @Override
    public final boolean isValid(List list) {
        // reading Action.Companion first makes the JVM initialize Action if it is not yet
        // initialized
        ModelCompanion companion = Action.Companion;
        return list.size() >= 1;
    }
}
