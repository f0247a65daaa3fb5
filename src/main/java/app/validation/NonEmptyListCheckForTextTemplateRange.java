/*
 * Singleton list validator that accepts only non-empty lists, reading the nested
 * TextTemplate.Range companion field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForTextTemplateRange implements ListValidator {
    public static final NonEmptyListCheckForTextTemplateRange INSTANCE = new NonEmptyListCheckForTextTemplateRange();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        TextTemplate.Range.Companion unused = TextTemplate.Range.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
