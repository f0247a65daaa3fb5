/*
 * List check that passes any list with at least one element and fails an empty one.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForActionTemplate implements ListValidator {
    public static final NonEmptyListCheckForActionTemplate INSTANCE = new NonEmptyListCheckForActionTemplate();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        CompanionBase unused = ActionTemplate.COMPANION;
        // A null list throws NullPointerException at this size call.
        return list.size() >= 1;
    }
}
