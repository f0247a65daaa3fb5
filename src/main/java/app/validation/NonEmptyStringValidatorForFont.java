/*
 * Accepts a String only if it is non-empty; a non-String value throws ClassCastException on the
 * cast.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForFont implements TypeHelper {
    public static final NonEmptyStringValidatorForFont INSTANCE = new NonEmptyStringValidatorForFont();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Font.Companion companion = Font.Companion;
        // "" fails.
        return str.length() >= 1;
    }
}
