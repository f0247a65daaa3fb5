package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator282 implements ListValidator {
    public static final NonEmptyListValidator282 INSTANCE = new NonEmptyListValidator282();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Layout.Companion;
        // True for any non-empty list, false for an empty one; null throws NullPointerException.
        return list.size() >= 1;
    }
}
