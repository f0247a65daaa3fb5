package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRulePW implements ListValidator {
    public static final NonEmptyListRulePW INSTANCE = new NonEmptyListRulePW();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion obj = ColumnModel.Companion;
        // Requires at least one element. A null list throws NullPointerException rather than
        // returning false.
        return list.size() >= 1;
    }
}
