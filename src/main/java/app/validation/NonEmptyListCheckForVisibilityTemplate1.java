/*
 * Singleton list validator that accepts only non-empty lists, reading the VisibilityTemplate
 * companion field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForVisibilityTemplate1 implements ListValidator {
    public static final NonEmptyListCheckForVisibilityTemplate1 INSTANCE = new NonEmptyListCheckForVisibilityTemplate1();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        VisibilityTemplate.Companion unused = VisibilityTemplate.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
