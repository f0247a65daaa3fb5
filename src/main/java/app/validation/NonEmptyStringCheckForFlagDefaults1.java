/*
 * Accepts a value only when it is a non-empty String; the single INSTANCE serves all callers.
 */
package app.validation;

import app.core.common.expr.value.ValidatedValue;
import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForFlagDefaults1 implements TypeHelper {
    public static final NonEmptyStringCheckForFlagDefaults1 INSTANCE = new NonEmptyStringCheckForFlagDefaults1();

    @Override
    public final boolean isValid(Object value) {
        // The cast runs before the static read, so a non-String throws ClassCastException first;
        // null passes the cast and fails on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        ValidatedValue<Boolean> unused = FlagDefaults.DEFAULT_VALUE;
        return str.length() >= 1;
    }
}
