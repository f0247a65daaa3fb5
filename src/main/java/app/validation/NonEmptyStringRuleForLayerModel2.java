/*
 * Non-empty String test; LayerModel.Companion is read on every call before the length is checked,
 * initializing LayerModel the first time.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForLayerModel2 implements TypeHelper {
    public static final NonEmptyStringRuleForLayerModel2 INSTANCE = new NonEmptyStringRuleForLayerModel2();

    @Override
    public final boolean isValid(Object value) {
        // Non-String input throws ClassCastException.
        String str = (String) value;
        // touching the owner's static field initializes its class
        LayerModel.Companion companion = LayerModel.Companion;
        return str.length() >= 1;
    }
}
