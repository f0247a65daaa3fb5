/*
 * Accepts a String only if non-empty, after reading DescriptorModel.Companion to initialize
 * DescriptorModel.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForDescriptorModel2 implements TypeHelper {
    public static final NonEmptyStringRuleForDescriptorModel2 INSTANCE = new NonEmptyStringRuleForDescriptorModel2();

    @Override
    public final boolean isValid(Object value) {
        // The cast runs before the static read, so a non-String value throws before
        // DescriptorModel is touched.
        String str = (String) value;
        // touching the owner's static field initializes its class
        DescriptorModel companion = DescriptorModel.Companion;
        return str.length() >= 1;
    }
}
