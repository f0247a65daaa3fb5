/*
 * Accepts a String when its length is at least 1, reading LayerModel.Companion first to initialize
 * LayerModel.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForLayerModel1 implements TypeHelper {
    public static final NonEmptyStringRuleForLayerModel1 INSTANCE = new NonEmptyStringRuleForLayerModel1();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        LayerModel.Companion companion = LayerModel.Companion;
        // So "" fails and "a" passes.
        return str.length() >= 1;
    }
}
