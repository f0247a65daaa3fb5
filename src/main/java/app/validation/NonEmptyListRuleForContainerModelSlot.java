/*
 * Singleton list validator that accepts only non-empty lists, reading the nested
 * ContainerModel.Slot companion field before each size check.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForContainerModelSlot implements ListValidator {
    public static final NonEmptyListRuleForContainerModelSlot INSTANCE = new NonEmptyListRuleForContainerModelSlot();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        ContainerModel.Slot.Companion companion = ContainerModel.Slot.Companion;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
