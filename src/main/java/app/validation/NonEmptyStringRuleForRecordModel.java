/*
 * Returns whether a String is non-empty, reading RecordModel.Companion first so RecordModel's
 * class is initialized.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForRecordModel implements TypeHelper {
    public static final NonEmptyStringRuleForRecordModel INSTANCE = new NonEmptyStringRuleForRecordModel();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = RecordModel.Companion;
        // "" fails; "r" passes.
        return str.length() >= 1;
    }
}
