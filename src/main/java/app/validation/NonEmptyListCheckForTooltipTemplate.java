/*
 * Singleton list validator that accepts only non-empty lists, reading the TooltipTemplate
 * companion field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForTooltipTemplate implements ListValidator {
    public static final NonEmptyListCheckForTooltipTemplate INSTANCE = new NonEmptyListCheckForTooltipTemplate();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        TooltipTemplate.Companion unused = TooltipTemplate.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
