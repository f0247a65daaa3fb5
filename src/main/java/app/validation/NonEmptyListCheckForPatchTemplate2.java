/*
 * Singleton list validator that accepts only non-empty lists, reading the PatchTemplate companion
 * field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForPatchTemplate2 implements ListValidator {
    public static final NonEmptyListCheckForPatchTemplate2 INSTANCE = new NonEmptyListCheckForPatchTemplate2();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        PatchTemplate.Companion unused = PatchTemplate.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
