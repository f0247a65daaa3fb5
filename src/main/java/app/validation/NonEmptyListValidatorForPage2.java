/*
 * Accepts a list only when it holds one or more elements; INSTANCE is shared.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForPage2 implements ListValidator {
    public static final NonEmptyListValidatorForPage2 INSTANCE = new NonEmptyListValidatorForPage2();

    @Override
    public final boolean isValid(List list) {
        // This static read forces Page's initialization, if still pending, before the check.
        ModelCompanion companion = Page.Companion;
        // Size 0 gives false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
