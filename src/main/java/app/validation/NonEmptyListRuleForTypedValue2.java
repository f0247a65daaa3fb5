/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForTypedValue2 implements ListValidator {
    public static final NonEmptyListRuleForTypedValue2 INSTANCE = new NonEmptyListRuleForTypedValue2();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        TypedValue companion = TypedValue.Companion;
        // size 0 gives false and any larger size gives true; a null list throws
        // NullPointerException here
        return list.size() >= 1;
    }
}
