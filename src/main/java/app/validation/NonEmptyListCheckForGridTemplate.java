/*
 * List check that passes one or more elements and fails an empty list, loading GridTemplate before
 * the test.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForGridTemplate implements ListValidator {
    public static final NonEmptyListCheckForGridTemplate INSTANCE = new NonEmptyListCheckForGridTemplate();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        CompanionBase unused = GridTemplate.COMPANION;
        // A null list throws at this size call.
        return list.size() >= 1;
    }
}
