/*
 * Accepts a list only if it holds at least one element, via the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForSeparator2 implements ListValidator {
    public static final NonEmptyListValidatorForSeparator2 INSTANCE = new NonEmptyListValidatorForSeparator2();

    @Override
    public final boolean isValid(List list) {
        // This static read makes sure Separator is initialized before the size check.
        ModelCompanion companion = Separator.Companion;
        // Empty gives false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
