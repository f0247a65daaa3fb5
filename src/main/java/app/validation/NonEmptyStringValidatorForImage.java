/*
 * Accepts a value only when it is a String of one or more characters.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForImage implements TypeHelper {
    public static final NonEmptyStringValidatorForImage INSTANCE = new NonEmptyStringValidatorForImage();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Image.Companion companion = Image.Companion;
        // Example: "" fails and "i" passes.
        return str.length() >= 1;
    }
}
