/*
 * Non-empty list check tied to BorderTemplate: the companion read runs first, then size decides,
 * so [] fails and [x] passes.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForBorderTemplate2 implements ListValidator {
    public static final NonEmptyListCheckForBorderTemplate2 INSTANCE = new NonEmptyListCheckForBorderTemplate2();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        CompanionBase unused = BorderTemplate.COMPANION;
        // Null input throws here.
        return list.size() >= 1;
    }
}
