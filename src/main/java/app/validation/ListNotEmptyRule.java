/*
 * Checks that a list holds at least one element, shared through the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class ListNotEmptyRule implements ListValidator {
    public static final ListNotEmptyRule INSTANCE = new ListNotEmptyRule();

    @Override
    public final boolean isValid(List list) {
        ModelCompanion companion = State.Companion;
        // An empty list yields false; a null list throws NullPointerException at size().
        return list.size() >= 1;
    }
}
