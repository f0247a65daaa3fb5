/*
 * Singleton list validator that accepts only non-empty lists, reading CardModel's companion field
 * before each size check.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForCardModel implements ListValidator {
    public static final NonEmptyListRuleForCardModel INSTANCE = new NonEmptyListRuleForCardModel();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        CardModel.Companion companion = CardModel.Companion;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
