/*
 * Accepts a list only when it holds at least one element; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForLayoutSection implements ListValidator {
    public static final NonEmptyListValidatorForLayoutSection INSTANCE = new NonEmptyListValidatorForLayoutSection();

    @Override
    public final boolean isValid(List list) {
        // Reading this nested-class field initializes Layout.Section, if still pending, before the
        // size is checked.
        Layout.Section.Companion companion = Layout.Section.Companion;
        // Empty gives false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
