/*
 * Tests a String for at least one character after reading FrameModel.Companion, which initializes
 * FrameModel on first use.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForFrameModel implements TypeHelper {
    public static final NonEmptyStringRuleForFrameModel INSTANCE = new NonEmptyStringRuleForFrameModel();

    @Override
    public final boolean isValid(Object value) {
        // A non-String value throws ClassCastException here.
        String str = (String) value;
        // touching the owner's static field initializes its class
        FrameModel.Companion companion = FrameModel.Companion;
        return str.length() >= 1;
    }
}
