/*
 * Accepts a list only if it has at least one element, through one shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForContainer1 implements ListValidator {
    public static final NonEmptyListValidatorForContainer1 INSTANCE = new NonEmptyListValidatorForContainer1();

    @Override
    public final boolean isValid(List list) {
        // Touching Container.Companion makes the JVM initialize Container before the check if it
        // has not already.
        Container.Companion companion = Container.Companion;
        // Returns false for an empty list; a null list throws.
        return list.size() >= 1;
    }
}
