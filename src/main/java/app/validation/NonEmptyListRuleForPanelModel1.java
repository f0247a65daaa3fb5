/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForPanelModel1 implements ListValidator {
    public static final NonEmptyListRuleForPanelModel1 INSTANCE = new NonEmptyListRuleForPanelModel1();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        PanelModel.Companion companion = PanelModel.Companion;
        // size 0 gives false and any larger size gives true; a null list throws
        // NullPointerException here
        return list.size() >= 1;
    }
}
