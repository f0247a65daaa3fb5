package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForFieldModel implements TypeHelper {
    public static final NonEmptyStringRuleForFieldModel INSTANCE = new NonEmptyStringRuleForFieldModel();

    @Override // app.kit.core.base.validation.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        // touching the owner's static field initializes its class
        SharedCompanion obj2 = FieldModel.Companion;
        // "" fails and "a" passes. Null survives the cast, then throws NullPointerException on
        // length.
        return str.length() >= 1;
    }
}
