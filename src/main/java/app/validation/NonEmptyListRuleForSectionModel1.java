/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForSectionModel1 implements ListValidator {
    public static final NonEmptyListRuleForSectionModel1 INSTANCE = new NonEmptyListRuleForSectionModel1();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SectionModel.Companion companion = SectionModel.Companion;
        // an empty list fails with size 0; a null list throws NullPointerException at size()
        return list.size() >= 1;
    }
}
