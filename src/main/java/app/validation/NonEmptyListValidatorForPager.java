/*
 * Accepts a list only when it holds at least one element; callers share the INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForPager implements ListValidator {
    public static final NonEmptyListValidatorForPager INSTANCE = new NonEmptyListValidatorForPager();

    @Override
    public final boolean isValid(List list) {
        // Reading Pager.INSTANCE initializes Pager, if still pending, before the check.
        Pager instance = Pager.INSTANCE;
        // Empty returns false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
