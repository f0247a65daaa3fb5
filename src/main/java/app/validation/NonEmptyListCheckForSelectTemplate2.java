/*
 * Singleton list validator that accepts only non-empty lists, reading the SelectTemplate companion
 * field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForSelectTemplate2 implements ListValidator {
    public static final NonEmptyListCheckForSelectTemplate2 INSTANCE = new NonEmptyListCheckForSelectTemplate2();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        SelectTemplate.Companion unused = SelectTemplate.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
