/*
 * Checks a String for non-emptiness after reading ContainerModel.Slot.Companion, which initializes
 * the nested Slot class.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;

public final class NonEmptyStringRuleForContainerModelSlot implements TypeHelper {
    public static final NonEmptyStringRuleForContainerModelSlot INSTANCE = new NonEmptyStringRuleForContainerModelSlot();

    @Override
    public final boolean isValid(Object value) {
        // Null passes this cast and then throws NullPointerException at length().
        String str = (String) value;
        // touching the owner's static field initializes its class
        ContainerModel.Slot.Companion companion = ContainerModel.Slot.Companion;
        return str.length() >= 1;
    }
}
