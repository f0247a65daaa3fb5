package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator392 implements ListValidator {
    public static final NonEmptyListValidator392 INSTANCE = new NonEmptyListValidator392();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Visibility.Companion;
        // Returns true for one or more elements, false for none; null throws NullPointerException.
        return list.size() >= 1;
    }
}
