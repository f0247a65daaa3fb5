/*
 * Accepts a value only when it is a String with at least one character; all callers share the
 * INSTANCE.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForSliderTemplate implements TypeHelper {
    public static final NonEmptyStringCheckForSliderTemplate INSTANCE = new NonEmptyStringCheckForSliderTemplate();

    @Override
    public final boolean isValid(Object value) {
        // A non-String throws ClassCastException here, before the static read; null passes the
        // cast and fails on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        CompanionBase unused = SliderTemplate.COMPANION;
        return str.length() >= 1;
    }
}
