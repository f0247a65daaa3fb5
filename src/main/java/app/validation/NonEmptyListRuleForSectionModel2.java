/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForSectionModel2 implements ListValidator {
    public static final NonEmptyListRuleForSectionModel2 INSTANCE = new NonEmptyListRuleForSectionModel2();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SectionModel.Companion companion = SectionModel.Companion;
        // an empty list fails with size 0; a null list throws NullPointerException at size()
        return list.size() >= 1;
    }
}
