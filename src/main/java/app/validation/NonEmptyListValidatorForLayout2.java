/*
 * Accepts a list only when it holds one or more elements, via one shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForLayout2 implements ListValidator {
    public static final NonEmptyListValidatorForLayout2 INSTANCE = new NonEmptyListValidatorForLayout2();

    @Override
    public final boolean isValid(List list) {
        // This static read makes sure Layout is initialized before the size check.
        ModelCompanion companion = Layout.Companion;
        // Size 0 returns false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
