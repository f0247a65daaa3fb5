/*
 * Accepts only a non-empty String; null throws NullPointerException and a non-String throws
 * ClassCastException.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForSlider implements TypeHelper {
    public static final NonEmptyStringValidatorForSlider INSTANCE = new NonEmptyStringValidatorForSlider();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Slider.Companion companion = Slider.Companion;
        // "s" passes.
        return str.length() >= 1;
    }
}
