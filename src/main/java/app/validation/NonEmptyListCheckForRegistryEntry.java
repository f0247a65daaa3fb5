/*
 * Singleton list validator that accepts only non-empty lists, reading the Registry.Entry companion
 * field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForRegistryEntry implements ListValidator {
    public static final NonEmptyListCheckForRegistryEntry INSTANCE = new NonEmptyListCheckForRegistryEntry();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        Registry.Entry.Companion unused = Registry.Entry.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
