package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator262 implements ListValidator {
    public static final NonEmptyListValidator262 INSTANCE = new NonEmptyListValidator262();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Layout.Companion;
        // Rejects only empty lists; a null argument throws NullPointerException when size() is
        // read.
        return list.size() >= 1;
    }
}
