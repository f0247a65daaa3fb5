/*
 * Accepts a value only when it is a String of at least one character.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForVideo implements TypeHelper {
    public static final NonEmptyStringValidatorForVideo INSTANCE = new NonEmptyStringValidatorForVideo();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Video.Companion companion = Video.Companion;
        // Example: "" fails and "v" passes.
        return str.length() >= 1;
    }
}
