/*
 * Singleton list validator that accepts only non-empty lists, reading AnchorModel's companion
 * field before each size check.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForAnchorModel implements ListValidator {
    public static final NonEmptyListRuleForAnchorModel INSTANCE = new NonEmptyListRuleForAnchorModel();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion companion = AnchorModel.Companion;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
