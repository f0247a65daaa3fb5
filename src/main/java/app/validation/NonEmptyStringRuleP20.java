package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleP20 implements TypeHelper {
    public static final NonEmptyStringRuleP20 INSTANCE = new NonEmptyStringRuleP20();

    @Override // app.kit.core.base.validation.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        // touching the owner's static field initializes its class
        SharedCompanion obj2 = AnchorModel.Companion;
        // "" fails and "x" passes. Null passes the cast and throws NullPointerException on length.
        return str.length() >= 1;
    }
}
