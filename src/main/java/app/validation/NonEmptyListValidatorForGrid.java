/*
 * Accepts a list only when it holds one or more elements; INSTANCE is shared.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForGrid implements ListValidator {
    public static final NonEmptyListValidatorForGrid INSTANCE = new NonEmptyListValidatorForGrid();

    @Override
    public final boolean isValid(List list) {
        // This static read initializes Grid, if still pending, before the check.
        ModelCompanion companion = Grid.Companion;
        // An empty list returns false; null throws.
        return list.size() >= 1;
    }
}
