package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator110 implements ListValidator {
    public static final NonEmptyListValidator110 INSTANCE = new NonEmptyListValidator110();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        Layout.Section.Companion companion = Layout.Section.Companion;
        // True only when the list holds at least one element; a null list throws
        // NullPointerException.
        return list.size() >= 1;
    }
}
