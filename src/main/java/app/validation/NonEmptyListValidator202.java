package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator202 implements ListValidator {
    public static final NonEmptyListValidator202 INSTANCE = new NonEmptyListValidator202();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        AdCloseListener.Companion companion = AdCloseListener.Companion;
        // Size must be one or more for true; null throws NullPointerException at size().
        return list.size() >= 1;
    }
}
