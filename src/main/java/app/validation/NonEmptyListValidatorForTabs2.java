/*
 * Accepts a list only if it holds at least one element, via the single INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTabs2 implements ListValidator {
    public static final NonEmptyListValidatorForTabs2 INSTANCE = new NonEmptyListValidatorForTabs2();

    @Override
    public final boolean isValid(List list) {
        // This static read makes Tabs initialize, if still pending, before the check.
        Tabs instance = Tabs.INSTANCE;
        // Empty returns false; a null list throws.
        return list.size() >= 1;
    }
}
