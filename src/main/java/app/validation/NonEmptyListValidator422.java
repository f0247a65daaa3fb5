package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator422 implements ListValidator {
    public static final NonEmptyListValidator422 INSTANCE = new NonEmptyListValidator422();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        ModelCompanion companion = Trigger.Companion;
        // One or more elements returns true, none returns false; null throws NullPointerException
        // at size().
        return list.size() >= 1;
    }
}
