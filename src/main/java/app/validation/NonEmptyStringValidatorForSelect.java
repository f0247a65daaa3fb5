/*
 * Accepts a value only when it is a String with at least one character, via one shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForSelect implements TypeHelper {
    public static final NonEmptyStringValidatorForSelect INSTANCE = new NonEmptyStringValidatorForSelect();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Select.Companion companion = Select.Companion;
        // "" returns false.
        return str.length() >= 1;
    }
}
