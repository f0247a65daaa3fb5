package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator192 implements ListValidator {
    public static final NonEmptyListValidator192 INSTANCE = new NonEmptyListValidator192();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Trigger.Companion;
        // Requires at least one element; a null list throws NullPointerException rather than
        // returning false.
        return list.size() >= 1;
    }
}
