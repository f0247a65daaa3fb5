package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator362 implements ListValidator {
    public static final NonEmptyListValidator362 INSTANCE = new NonEmptyListValidator362();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Animation.Companion;
        // Size zero fails and any larger size passes; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
