/*
 * Accepts a list only when it holds one or more elements, via the shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForText2 implements ListValidator {
    public static final NonEmptyListValidatorForText2 INSTANCE = new NonEmptyListValidatorForText2();

    @Override
    public final boolean isValid(List list) {
        // This static read makes sure Text is initialized before the size check.
        Text.Companion companion = Text.Companion;
        // Size 0 returns false; a null list throws.
        return list.size() >= 1;
    }
}
