package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator312 implements ListValidator {
    public static final NonEmptyListValidator312 INSTANCE = new NonEmptyListValidator312();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Action.Companion;
        // Accepts only lists holding at least one element; null throws NullPointerException at
        // size().
        return list.size() >= 1;
    }
}
