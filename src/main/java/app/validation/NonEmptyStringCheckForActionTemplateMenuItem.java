/*
 * Accepts a value only when it is a String of at least one character; callers share the INSTANCE.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForActionTemplateMenuItem implements TypeHelper {
    public static final NonEmptyStringCheckForActionTemplateMenuItem INSTANCE = new NonEmptyStringCheckForActionTemplateMenuItem();

    @Override
    public final boolean isValid(Object value) {
        // A non-String throws ClassCastException here, before the static read below; null passes
        // the cast and then fails on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        ActionTemplate.MenuItem.Companion unused = ActionTemplate.MenuItem.COMPANION;
        return str.length() >= 1;
    }
}
