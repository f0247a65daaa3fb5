/*
 * Accepts a list only when it has one or more elements; the INSTANCE singleton serves all callers.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForBackground2 implements ListValidator {
    public static final NonEmptyListValidatorForBackground2 INSTANCE = new NonEmptyListValidatorForBackground2();

    @Override
    public final boolean isValid(List list) {
        // This static read makes sure Background is initialized before the size check runs.
        ModelCompanion companion = Background.Companion;
        // Size 0 gives false, size 1 or more gives true.
        return list.size() >= 1;
    }
}
