/*
 * Returns whether a String is non-empty, first reading NoteModel.Companion so NoteModel is
 * initialized.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForNoteModel implements TypeHelper {
    public static final NonEmptyStringRuleForNoteModel INSTANCE = new NonEmptyStringRuleForNoteModel();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        SharedCompanion companion = NoteModel.Companion;
        // Empty input gives 0 >= 1, false.
        return str.length() >= 1;
    }
}
