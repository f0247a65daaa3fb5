/*
 * Passes a list of one or more elements after loading MaskTemplate through its nested companion;
 * an empty list fails.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForMaskTemplate implements ListValidator {
    public static final NonEmptyListCheckForMaskTemplate INSTANCE = new NonEmptyListCheckForMaskTemplate();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        MaskTemplate.Companion unused = MaskTemplate.COMPANION;
        // [x] passes; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
