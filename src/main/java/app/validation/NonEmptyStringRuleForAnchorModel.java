/*
 * Returns whether a String value is non-empty, first reading AnchorModel.Companion so
 * AnchorModel's class is initialized.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForAnchorModel implements TypeHelper {
    public static final NonEmptyStringRuleForAnchorModel INSTANCE = new NonEmptyStringRuleForAnchorModel();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = AnchorModel.Companion;
        // For "" this is 0 >= 1, which is false.
        return str.length() >= 1;
    }
}
