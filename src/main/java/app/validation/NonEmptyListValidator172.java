package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator172 implements ListValidator {
    public static final NonEmptyListValidator172 INSTANCE = new NonEmptyListValidator172();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Separator.Companion;
        // Only non-empty lists pass; a null list throws NullPointerException when size() is
        // called.
        return list.size() >= 1;
    }
}
