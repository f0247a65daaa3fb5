/*
 * Passes lists with one or more elements after loading the nested Separator type of
 * ContainerTemplate through that type's own companion field.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForContainerTemplateSeparator1 implements ListValidator {
    public static final NonEmptyListCheckForContainerTemplateSeparator1 INSTANCE = new NonEmptyListCheckForContainerTemplateSeparator1();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        ContainerTemplate.Separator.Companion unused = ContainerTemplate.Separator.COMPANION;
        // [] gives false, [x] gives true.
        return list.size() >= 1;
    }
}
