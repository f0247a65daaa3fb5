/*
 * Non-empty list rule: after GalleryTemplate loads, it returns true for a size of one or more and
 * false for zero.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForGalleryTemplate4 implements ListValidator {
    public static final NonEmptyListCheckForGalleryTemplate4 INSTANCE = new NonEmptyListCheckForGalleryTemplate4();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        CompanionBase unused = GalleryTemplate.COMPANION;
        // A null list throws NullPointerException.
        return list.size() >= 1;
    }
}
