/*
 * Accepts a list only when it contains at least one element; callers use the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForIndicator1 implements ListValidator {
    public static final NonEmptyListValidatorForIndicator1 INSTANCE = new NonEmptyListValidatorForIndicator1();

    @Override
    public final boolean isValid(List list) {
        // Reading Indicator.Companion forces Indicator's static initialization, if still pending,
        // before the size check.
        Indicator.Companion companion = Indicator.Companion;
        // Size 0 gives false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
