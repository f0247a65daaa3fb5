/*
 * Non-empty String check that first reads TypedValue.Entry.COMPANION, initializing the nested
 * Entry class before the length is tested.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForTypedValueEntry2 implements TypeHelper {
    public static final NonEmptyStringCheckForTypedValueEntry2 INSTANCE = new NonEmptyStringCheckForTypedValueEntry2();

    @Override
    public final boolean isValid(Object value) {
        // The cast comes before the static read, so a non-String value fails before Entry is
        // touched.
        String str = (String) value;
        // reading the static field initializes the owning class
        TypedValue.Entry.Companion unused = TypedValue.Entry.COMPANION;
        return str.length() >= 1;
    }
}
