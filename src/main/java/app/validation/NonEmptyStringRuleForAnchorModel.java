package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForAnchorModel implements TypeHelper {
    public static final NonEmptyStringRuleForAnchorModel INSTANCE = new NonEmptyStringRuleForAnchorModel();

    @Override // app.kit.core.base.validation.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        // touching the owner's static field initializes its class
        SharedCompanion obj2 = AnchorModel.Companion;
        // "" fails and "x" passes. Null passes the cast and throws NullPointerException on length.
        return str.length() >= 1;
    }
}
