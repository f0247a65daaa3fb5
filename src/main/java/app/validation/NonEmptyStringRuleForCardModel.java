/*
 * Returns true for a String of at least one character, reading CardModel.Companion first to
 * initialize CardModel.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForCardModel implements TypeHelper {
    public static final NonEmptyStringRuleForCardModel INSTANCE = new NonEmptyStringRuleForCardModel();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        CardModel.Companion companion = CardModel.Companion;
        // Empty input gives false; "c" gives true.
        return str.length() >= 1;
    }
}
