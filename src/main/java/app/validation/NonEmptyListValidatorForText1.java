/*
 * Accepts a list only when it has at least one element; INSTANCE is shared.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForText1 implements ListValidator {
    public static final NonEmptyListValidatorForText1 INSTANCE = new NonEmptyListValidatorForText1();

    @Override
    public final boolean isValid(List list) {
        // Reading Text.Companion runs Text's static initialization first if still pending.
        Text.Companion companion = Text.Companion;
        // An empty list gives false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
