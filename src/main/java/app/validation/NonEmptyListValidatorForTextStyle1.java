/*
 * Accepts a list only when it contains at least one element; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTextStyle1 implements ListValidator {
    public static final NonEmptyListValidatorForTextStyle1 INSTANCE = new NonEmptyListValidatorForTextStyle1();

    @Override
    public final boolean isValid(List list) {
        // Reading TextStyle.INSTANCE initializes TextStyle if it has not run yet.
        TextStyle instance = TextStyle.INSTANCE;
        // An empty list fails; null throws NullPointerException.
        return list.size() >= 1;
    }
}
