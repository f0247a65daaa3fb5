package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleQ70 implements ListValidator {
    public static final NonEmptyListRuleQ70 INSTANCE = new NonEmptyListRuleQ70();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion obj = RecordModel.Companion;
        // Only an empty list fails. A null list throws NullPointerException after class
        // initialization.
        return list.size() >= 1;
    }
}
