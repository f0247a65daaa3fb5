/*
 * Passes a String only when non-empty, reading TypedValue.Entry.COMPANION beforehand so the nested
 * Entry class is initialized.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForTypedValueEntry1 implements TypeHelper {
    public static final NonEmptyStringCheckForTypedValueEntry1 INSTANCE = new NonEmptyStringCheckForTypedValueEntry1();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // reading the static field initializes the owning class
        TypedValue.Entry.Companion unused = TypedValue.Entry.COMPANION;
        // Length 0 gives false; any length of 1 or more gives true.
        return str.length() >= 1;
    }
}
