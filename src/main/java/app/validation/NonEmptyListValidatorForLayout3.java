/*
 * Accepts a list only if it contains at least one element; INSTANCE is the shared validator.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForLayout3 implements ListValidator {
    public static final NonEmptyListValidatorForLayout3 INSTANCE = new NonEmptyListValidatorForLayout3();

    @Override
    public final boolean isValid(List list) {
        // Reading Layout.Companion forces Layout's class initialization if it has not run yet.
        ModelCompanion companion = Layout.Companion;
        // An empty list fails; null throws NullPointerException.
        return list.size() >= 1;
    }
}
