/*
 * accepts only lists with at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForAdCloseListener1 implements ListValidator {
    public static final NonEmptyListValidatorForAdCloseListener1 INSTANCE = new NonEmptyListValidatorForAdCloseListener1();

    @Override
    public final boolean isValid(List list) {
        // reading AdCloseListener.Companion first makes the JVM initialize AdCloseListener if it
        // is not yet initialized, before the size check
        AdCloseListener.Companion companion = AdCloseListener.Companion;
        return list.size() >= 1;
    }
}
