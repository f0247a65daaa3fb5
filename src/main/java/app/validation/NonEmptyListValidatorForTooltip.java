/*
 * Accepts a list only when it holds one or more elements; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTooltip implements ListValidator {
    public static final NonEmptyListValidatorForTooltip INSTANCE = new NonEmptyListValidatorForTooltip();

    @Override
    public final boolean isValid(List list) {
        // Reading Tooltip.Companion runs Tooltip's static initialization if it is still pending.
        ModelCompanion companion = Tooltip.Companion;
        // Size 0 gives false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
