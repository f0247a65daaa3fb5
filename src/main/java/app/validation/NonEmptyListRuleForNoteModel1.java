/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForNoteModel1 implements ListValidator {
    public static final NonEmptyListRuleForNoteModel1 INSTANCE = new NonEmptyListRuleForNoteModel1();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion companion = NoteModel.Companion;
        // an empty list fails; a null list throws NullPointerException at size()
        return list.size() >= 1;
    }
}
