/*
 * Shared singleton rule that passes a list only if it has at least one element.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForItemModel6 implements ListValidator {
    public static final NonEmptyListRuleForItemModel6 INSTANCE = new NonEmptyListRuleForItemModel6();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion companion = ItemModel.Companion;
        // An empty list returns false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
