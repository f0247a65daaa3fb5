/*
 * Accepts a list only when it has at least one element, through the shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForGallery implements ListValidator {
    public static final NonEmptyListValidatorForGallery INSTANCE = new NonEmptyListValidatorForGallery();

    @Override
    public final boolean isValid(List list) {
        // Reading Gallery.Companion first initializes Gallery if it has not run yet.
        ModelCompanion companion = Gallery.Companion;
        // Empty gives false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
