/*
 * Accepts only a String holding at least one character; a non-String value throws
 * ClassCastException at the cast.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForPagerDefaults implements TypeHelper {
    public static final NonEmptyStringValidatorForPagerDefaults INSTANCE = new NonEmptyStringValidatorForPagerDefaults();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Pager.Defaults instance = Pager.Defaults.INSTANCE;
        // Example: "" fails and "p" passes.
        return str.length() >= 1;
    }
}
