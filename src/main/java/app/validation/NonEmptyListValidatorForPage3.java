/*
 * Accepts a list only if it contains at least one element, via one INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForPage3 implements ListValidator {
    public static final NonEmptyListValidatorForPage3 INSTANCE = new NonEmptyListValidatorForPage3();

    @Override
    public final boolean isValid(List list) {
        // Reading Page.Companion triggers Page's static initialization if it has not run yet.
        ModelCompanion companion = Page.Companion;
        // An empty list fails; a null list throws.
        return list.size() >= 1;
    }
}
