package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleF implements ListValidator {
    public static final NonEmptyListRuleF INSTANCE = new NonEmptyListRuleF();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion obj = ItemModel.Companion;
        // Size 0 fails and size 1 passes. Null throws NullPointerException once the owner class
        // has initialized.
        return list.size() >= 1;
    }
}
