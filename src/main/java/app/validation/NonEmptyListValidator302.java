package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator302 implements ListValidator {
    public static final NonEmptyListValidator302 INSTANCE = new NonEmptyListValidator302();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        TextStyle instance = TextStyle.INSTANCE;
        // Size zero returns false, one or more true; null throws NullPointerException.
        return list.size() >= 1;
    }
}
