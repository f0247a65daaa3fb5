/*
 * Accepts a list only when it contains at least one element, via the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForVisibility2 implements ListValidator {
    public static final NonEmptyListValidatorForVisibility2 INSTANCE = new NonEmptyListValidatorForVisibility2();

    @Override
    public final boolean isValid(List list) {
        // This static read forces Visibility's initialization, if still pending, before the check.
        ModelCompanion companion = Visibility.Companion;
        // An empty list fails; null throws NullPointerException.
        return list.size() >= 1;
    }
}
