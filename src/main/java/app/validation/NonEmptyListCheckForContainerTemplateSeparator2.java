/*
 * Separator-bound non-empty check: the nested Separator type is loaded first, then a list passes
 * only if its size is at least one.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForContainerTemplateSeparator2 implements ListValidator {
    public static final NonEmptyListCheckForContainerTemplateSeparator2 INSTANCE = new NonEmptyListCheckForContainerTemplateSeparator2();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        ContainerTemplate.Separator.Companion unused = ContainerTemplate.Separator.COMPANION;
        // Null input throws.
        return list.size() >= 1;
    }
}
