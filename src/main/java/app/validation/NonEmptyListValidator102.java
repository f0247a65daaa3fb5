package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator102 implements ListValidator {
    public static final NonEmptyListValidator102 INSTANCE = new NonEmptyListValidator102();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Background.Companion;
        // Returns false only for an empty list; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
