/*
 * List check that passes lists with one or more elements, loading the nested MenuItem type through
 * its companion first.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForActionTemplateMenuItem1 implements ListValidator {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final NonEmptyListCheckForActionTemplateMenuItem1 INSTANCE = new NonEmptyListCheckForActionTemplateMenuItem1();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        ActionTemplate.MenuItem.Companion unused = ActionTemplate.MenuItem.COMPANION;
        return list.size() >= 1;
    }
}
