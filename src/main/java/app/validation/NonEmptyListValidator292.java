package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator292 implements ListValidator {
    public static final NonEmptyListValidator292 INSTANCE = new NonEmptyListValidator292();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        Container.Companion companion = Container.Companion;
        // Requires one or more elements; a null list throws rather than returning false.
        return list.size() >= 1;
    }
}
