package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator272 implements ListValidator {
    public static final NonEmptyListValidator272 INSTANCE = new NonEmptyListValidator272();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        Patch.Companion companion = Patch.Companion;
        // Lists of size zero fail and all larger sizes pass; null throws NullPointerException.
        return list.size() >= 1;
    }
}
