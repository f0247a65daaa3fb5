/*
 * Shared singleton rule that passes a list only if it has at least one element.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForFieldModel4 implements ListValidator {
    public static final NonEmptyListRuleForFieldModel4 INSTANCE = new NonEmptyListRuleForFieldModel4();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion companion = FieldModel.Companion;
        // Size 0 fails and size 1 or more passes; null throws NullPointerException.
        return list.size() >= 1;
    }
}
