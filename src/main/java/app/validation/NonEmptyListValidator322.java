package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidator322 implements ListValidator {
    public static final NonEmptyListValidator322 INSTANCE = new NonEmptyListValidator322();

    @Override // app.core.parsing.validators.ListValidator
    public final boolean isValid(List list) {
        Pager instance = Pager.INSTANCE;
        // An empty list is rejected and any other accepted; null throws NullPointerException.
        return list.size() >= 1;
    }
}
