/*
 * Accepts only a non-empty String; a non-String value fails the cast with ClassCastException
 * before any length check.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForGradientPoint implements TypeHelper {
    public static final NonEmptyStringValidatorForGradientPoint INSTANCE = new NonEmptyStringValidatorForGradientPoint();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Gradient.Point.Companion companion = Gradient.Point.Companion;
        // Example: "" gives false.
        return str.length() >= 1;
    }
}
