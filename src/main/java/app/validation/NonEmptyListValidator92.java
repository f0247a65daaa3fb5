package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator92 implements ListValidator {
    public static final NonEmptyListValidator92 INSTANCE = new NonEmptyListValidator92();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Border.Companion;
        // Accepts any list with one element or more; null throws NullPointerException.
        return list.size() >= 1;
    }
}
