package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRulePC implements ListValidator {
    public static final NonEmptyListRulePC INSTANCE = new NonEmptyListRulePC();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        PanelModel.Companion obj = PanelModel.Companion;
        // Size 0 returns false and size 1 or more returns true. A null list throws
        // NullPointerException.
        return list.size() >= 1;
    }
}
