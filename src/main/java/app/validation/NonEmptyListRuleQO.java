package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleQO implements ListValidator {
    public static final NonEmptyListRuleQO INSTANCE = new NonEmptyListRuleQO();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        NodeModel.Companion obj = NodeModel.Companion;
        // Only an empty list fails. Null throws NullPointerException after the owner class
        // initializes.
        return list.size() >= 1;
    }
}
