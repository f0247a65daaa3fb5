/*
 * Accepts a list only when it holds at least one element; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForBackground1 implements ListValidator {
    public static final NonEmptyListValidatorForBackground1 INSTANCE = new NonEmptyListValidatorForBackground1();

    @Override
    public final boolean isValid(List list) {
        // Reading Background.Companion first triggers Background's static initialization if it has
        // not run yet.
        ModelCompanion companion = Background.Companion;
        // An empty list yields false and a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
