/*
 * accepts only lists with at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForAlignmentType implements ListValidator {
    public static final NonEmptyListValidatorForAlignmentType INSTANCE = new NonEmptyListValidatorForAlignmentType();

    @Override
    public final boolean isValid(List list) {
        // reading AlignmentType.INSTANCE first makes the JVM initialize AlignmentType if it is not
        // yet initialized
        AlignmentType instance = AlignmentType.INSTANCE;
        return list.size() >= 1;
    }
}
