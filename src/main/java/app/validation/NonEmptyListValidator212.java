package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator212 implements ListValidator {
    public static final NonEmptyListValidator212 INSTANCE = new NonEmptyListValidator212();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Tooltip.Companion;
        // Empty lists return false, all others true; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
