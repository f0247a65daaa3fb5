/*
 * Accepts a value only when it is a String with one or more characters, through one shared
 * INSTANCE.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;

public final class NonEmptyStringCheckForActionTemplateTarget implements TypeHelper {
    public static final NonEmptyStringCheckForActionTemplateTarget INSTANCE = new NonEmptyStringCheckForActionTemplateTarget();

    @Override
    public final boolean isValid(Object value) {
        // The cast comes first, so a non-String throws ClassCastException before the static read;
        // null fails later on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        ActionTemplate.Target.Companion unused = ActionTemplate.Target.COMPANION;
        return str.length() >= 1;
    }
}
