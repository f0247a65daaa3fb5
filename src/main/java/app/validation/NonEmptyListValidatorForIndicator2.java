/*
 * Accepts a list only if it has at least one element; one shared INSTANCE serves every caller.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForIndicator2 implements ListValidator {
    public static final NonEmptyListValidatorForIndicator2 INSTANCE = new NonEmptyListValidatorForIndicator2();

    @Override
    public final boolean isValid(List list) {
        // The static read initializes Indicator first if that has not happened yet.
        Indicator.Companion companion = Indicator.Companion;
        // An empty list fails; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
