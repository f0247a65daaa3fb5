package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator132 implements ListValidator {
    public static final NonEmptyListValidator132 INSTANCE = new NonEmptyListValidator132();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Page.Companion;
        // Lists must hold at least one element; null throws NullPointerException.
        return list.size() >= 1;
    }
}
