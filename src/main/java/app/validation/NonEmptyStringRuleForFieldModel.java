/*
 * Returns whether a String is non-empty, reading FieldModel.Companion first so FieldModel's class
 * initializes.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForFieldModel implements TypeHelper {
    public static final NonEmptyStringRuleForFieldModel INSTANCE = new NonEmptyStringRuleForFieldModel();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = FieldModel.Companion;
        // "" gives false; "f" or any longer string gives true.
        return str.length() >= 1;
    }
}
