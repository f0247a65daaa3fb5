/*
 * Non-empty String check that reads DescriptorModel.Companion first; the field is typed as
 * DescriptorModel, and reading it initializes that class.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForDescriptorModel1 implements TypeHelper {
    public static final NonEmptyStringRuleForDescriptorModel1 INSTANCE = new NonEmptyStringRuleForDescriptorModel1();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        DescriptorModel companion = DescriptorModel.Companion;
        // Length 0 fails; length 1 or more passes.
        return str.length() >= 1;
    }
}
