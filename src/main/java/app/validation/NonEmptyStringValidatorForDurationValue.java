/*
 * Accepts a value only when it is a String with at least one character, through a shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForDurationValue implements TypeHelper {
    public static final NonEmptyStringValidatorForDurationValue INSTANCE = new NonEmptyStringValidatorForDurationValue();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        DurationValue instance = DurationValue.INSTANCE;
        // Example: "" fails and "a" passes.
        return str.length() >= 1;
    }
}
