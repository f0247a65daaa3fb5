/*
 * Accepts a value only when it is a String of at least one character, via a shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForGallery implements TypeHelper {
    public static final NonEmptyStringValidatorForGallery INSTANCE = new NonEmptyStringValidatorForGallery();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        ModelCompanion companion = Gallery.Companion;
        // Example: "g" passes.
        return str.length() >= 1;
    }
}
