/*
 * Accepts a String only if its length is at least one; one INSTANCE serves every caller.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForTransition implements TypeHelper {
    public static final NonEmptyStringValidatorForTransition INSTANCE = new NonEmptyStringValidatorForTransition();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Transition instance = Transition.INSTANCE;
        // "" fails and "a" passes.
        return str.length() >= 1;
    }
}
