package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator372 implements ListValidator {
    public static final NonEmptyListValidator372 INSTANCE = new NonEmptyListValidator372();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        Indicator.Companion companion = Indicator.Companion;
        // Requires at least one element for true; null throws NullPointerException when size() is
        // read.
        return list.size() >= 1;
    }
}
