/*
 * Accepts a list only when it has at least one element; INSTANCE is shared.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForShape implements ListValidator {
    public static final NonEmptyListValidatorForShape INSTANCE = new NonEmptyListValidatorForShape();

    @Override
    public final boolean isValid(List list) {
        // Reading Shape.Companion initializes Shape first if it has not run yet.
        ModelCompanion companion = Shape.Companion;
        // An empty list returns false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
