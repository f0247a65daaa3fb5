/*
 * Accepts a String of at least one character, reading TileModel.Companion first so TileModel is
 * initialized.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForTileModel implements TypeHelper {
    public static final NonEmptyStringRuleForTileModel INSTANCE = new NonEmptyStringRuleForTileModel();

    @Override
    public final boolean isValid(Object value) {
        // Non-String input throws ClassCastException.
        String str = (String) value;
        // touching the owner's static field initializes its class
        TileModel.Companion companion = TileModel.Companion;
        return str.length() >= 1;
    }
}
