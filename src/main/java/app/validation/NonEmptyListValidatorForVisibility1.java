/*
 * Accepts a list only when it holds one or more elements; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForVisibility1 implements ListValidator {
    public static final NonEmptyListValidatorForVisibility1 INSTANCE = new NonEmptyListValidatorForVisibility1();

    @Override
    public final boolean isValid(List list) {
        // Reading Visibility.Companion runs Visibility's static initialization if it is still
        // pending.
        ModelCompanion companion = Visibility.Companion;
        // Size 0 returns false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
