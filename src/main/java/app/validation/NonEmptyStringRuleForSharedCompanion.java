/*
 * Non-empty String check that reads SharedCompanion.Companion first, initializing SharedCompanion
 * even when the check then fails.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForSharedCompanion implements TypeHelper {
    public static final NonEmptyStringRuleForSharedCompanion INSTANCE = new NonEmptyStringRuleForSharedCompanion();

    @Override
    public final boolean isValid(Object value) {
        // Non-String input throws ClassCastException.
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = SharedCompanion.Companion;
        return str.length() >= 1;
    }
}
