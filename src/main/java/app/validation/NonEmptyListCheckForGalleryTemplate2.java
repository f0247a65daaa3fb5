/*
 * Non-empty list check for GalleryTemplate: the class is loaded, then size alone decides, so []
 * fails and [a] passes.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForGalleryTemplate2 implements ListValidator {
    public static final NonEmptyListCheckForGalleryTemplate2 INSTANCE = new NonEmptyListCheckForGalleryTemplate2();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        CompanionBase unused = GalleryTemplate.COMPANION;
        // Null input throws here.
        return list.size() >= 1;
    }
}
