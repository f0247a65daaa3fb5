package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator152 implements ListValidator {
    public static final NonEmptyListValidator152 INSTANCE = new NonEmptyListValidator152();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Visibility.Companion;
        // Accepts only lists with at least one element; null throws NullPointerException at
        // size().
        return list.size() >= 1;
    }
}
