/*
 * Accepts only Strings of one or more characters, after reading OptionModel.Companion to
 * initialize OptionModel.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForOptionModel implements TypeHelper {
    public static final NonEmptyStringRuleForOptionModel INSTANCE = new NonEmptyStringRuleForOptionModel();

    @Override
    public final boolean isValid(Object value) {
        // A null value passes this cast and fails at length().
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = OptionModel.Companion;
        return str.length() >= 1;
    }
}
