/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForPageModel implements ListValidator {
    public static final NonEmptyListRuleForPageModel INSTANCE = new NonEmptyListRuleForPageModel();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        PageModel.Companion companion = PageModel.Companion;
        // an empty list fails; a null list throws NullPointerException at size()
        return list.size() >= 1;
    }
}
