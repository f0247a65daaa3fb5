package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleC implements ListValidator {
    public static final NonEmptyListRuleC INSTANCE = new NonEmptyListRuleC();

    @Override // app.kit.core.base.validation.ListValidator
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        PanelModel.Companion obj = PanelModel.Companion;
        // Size 0 returns false and size 1 returns true. Null fails with NullPointerException, not
        // false.
        return list.size() >= 1;
    }
}
