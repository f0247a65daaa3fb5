/*
 * accepts only lists with at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForAnimation2 implements ListValidator {
    public static final NonEmptyListValidatorForAnimation2 INSTANCE = new NonEmptyListValidatorForAnimation2();

    @Override
    public final boolean isValid(List list) {
        // reading Animation.Companion first makes the JVM initialize Animation if it is not yet
        // initialized
        ModelCompanion companion = Animation.Companion;
        return list.size() >= 1;
    }
}
