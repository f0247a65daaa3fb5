package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleQ60 implements ListValidator {
    public static final NonEmptyListRuleQ60 INSTANCE = new NonEmptyListRuleQ60();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion obj = RecordModel.Companion;
        // An empty list is rejected and any one element is enough. Null throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
