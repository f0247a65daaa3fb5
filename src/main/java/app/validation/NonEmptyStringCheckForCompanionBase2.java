/*
 * Accepts a value only when it is a non-empty String; callers share one INSTANCE.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForCompanionBase2 implements TypeHelper {
    public static final NonEmptyStringCheckForCompanionBase2 INSTANCE = new NonEmptyStringCheckForCompanionBase2();

    @Override
    public final boolean isValid(Object value) {
        // A non-String throws ClassCastException here before the static read runs; null gets
        // through the cast and fails on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        CompanionBase unused = CompanionBase.INSTANCE;
        return str.length() >= 1;
    }
}
