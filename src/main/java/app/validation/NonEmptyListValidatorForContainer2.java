/*
 * Accepts a list only when it holds at least one element; callers share the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForContainer2 implements ListValidator {
    public static final NonEmptyListValidatorForContainer2 INSTANCE = new NonEmptyListValidatorForContainer2();

    @Override
    public final boolean isValid(List list) {
        // The static read forces Container's class initialization, if still pending, before the
        // size is examined.
        Container.Companion companion = Container.Companion;
        // An empty list fails and a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
