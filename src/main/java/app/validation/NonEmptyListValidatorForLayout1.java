/*
 * Accepts a list only when it has at least one element; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForLayout1 implements ListValidator {
    public static final NonEmptyListValidatorForLayout1 INSTANCE = new NonEmptyListValidatorForLayout1();

    @Override
    public final boolean isValid(List list) {
        // Reading Layout.Companion first runs Layout's static initialization if still pending.
        ModelCompanion companion = Layout.Companion;
        // An empty list gives false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
