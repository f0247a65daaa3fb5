/*
 * Non-empty String test that reads BlockModel.Companion first, so BlockModel's class initializes
 * whether the test passes or fails.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForBlockModel2 implements TypeHelper {
    public static final NonEmptyStringRuleForBlockModel2 INSTANCE = new NonEmptyStringRuleForBlockModel2();

    @Override
    public final boolean isValid(Object value) {
        // A non-String value throws ClassCastException here.
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = BlockModel.Companion;
        return str.length() >= 1;
    }
}
