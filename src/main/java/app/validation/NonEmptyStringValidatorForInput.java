/*
 * Accepts a String only when its length is at least one; null throws NullPointerException.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForInput implements TypeHelper {
    public static final NonEmptyStringValidatorForInput INSTANCE = new NonEmptyStringValidatorForInput();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Input.Companion companion = Input.Companion;
        // "" gives false.
        return str.length() >= 1;
    }
}
