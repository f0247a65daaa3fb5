/*
 * Shared singleton rule that passes a list only if it has at least one element.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForFrameModel5 implements ListValidator {
    public static final NonEmptyListRuleForFrameModel5 INSTANCE = new NonEmptyListRuleForFrameModel5();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        FrameModel.Companion companion = FrameModel.Companion;
        // Size 0 fails and size 1 or more passes; null throws NullPointerException.
        return list.size() >= 1;
    }
}
