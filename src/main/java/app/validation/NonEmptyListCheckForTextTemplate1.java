/*
 * Singleton list validator that accepts only non-empty lists, reading the TextTemplate companion
 * field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForTextTemplate1 implements ListValidator {
    public static final NonEmptyListCheckForTextTemplate1 INSTANCE = new NonEmptyListCheckForTextTemplate1();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        TextTemplate.Companion unused = TextTemplate.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
