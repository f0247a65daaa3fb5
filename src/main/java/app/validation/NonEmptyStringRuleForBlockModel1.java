/*
 * Accepts non-empty String values, reading BlockModel.Companion beforehand so BlockModel is
 * initialized on the first call.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForBlockModel1 implements TypeHelper {
    public static final NonEmptyStringRuleForBlockModel1 INSTANCE = new NonEmptyStringRuleForBlockModel1();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = BlockModel.Companion;
        // Only strings of one or more characters pass; "" fails.
        return str.length() >= 1;
    }
}
