/*
 * Accepts a value only when it is a String of one or more characters; callers share the INSTANCE.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForRegistry implements TypeHelper {
    public static final NonEmptyStringCheckForRegistry INSTANCE = new NonEmptyStringCheckForRegistry();

    @Override
    public final boolean isValid(Object value) {
        // Casting first makes a non-String throw ClassCastException before the static read; null
        // fails on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        Registry unused = Registry.INSTANCE;
        return str.length() >= 1;
    }
}
