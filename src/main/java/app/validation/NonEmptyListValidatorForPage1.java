/*
 * Accepts a list only when it has at least one element, through the shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForPage1 implements ListValidator {
    public static final NonEmptyListValidatorForPage1 INSTANCE = new NonEmptyListValidatorForPage1();

    @Override
    public final boolean isValid(List list) {
        // Reading Page.Companion initializes Page first if that has not happened yet.
        ModelCompanion companion = Page.Companion;
        // An empty list returns false; null throws.
        return list.size() >= 1;
    }
}
