/*
 * Accepts a list only when it contains at least one element; callers share the INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForSeparator1 implements ListValidator {
    public static final NonEmptyListValidatorForSeparator1 INSTANCE = new NonEmptyListValidatorForSeparator1();

    @Override
    public final boolean isValid(List list) {
        // Reading Separator.Companion runs Separator's static initialization if still pending.
        ModelCompanion companion = Separator.Companion;
        // An empty list fails; null throws NullPointerException.
        return list.size() >= 1;
    }
}
