package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleH implements ListValidator {
    public static final NonEmptyListRuleH INSTANCE = new NonEmptyListRuleH();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion obj = FieldModel.Companion;
        // Size 0 fails and size 1 or more passes. Null throws after the owner class is
        // initialized.
        return list.size() >= 1;
    }
}
