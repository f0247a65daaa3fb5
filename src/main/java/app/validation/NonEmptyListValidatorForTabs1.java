/*
 * Accepts a list only when it contains at least one element; callers share the INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForTabs1 implements ListValidator {
    public static final NonEmptyListValidatorForTabs1 INSTANCE = new NonEmptyListValidatorForTabs1();

    @Override
    public final boolean isValid(List list) {
        // Reading Tabs.INSTANCE initializes Tabs if that has not happened yet.
        Tabs instance = Tabs.INSTANCE;
        // An empty list fails; null throws NullPointerException.
        return list.size() >= 1;
    }
}
