package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator62 implements ListValidator {
    public static final NonEmptyListValidator62 INSTANCE = new NonEmptyListValidator62();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Gallery.Companion;
        // Rejects only the empty list; a null argument throws NullPointerException at size().
        return list.size() >= 1;
    }
}
