/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForTileModel implements ListValidator {
    public static final NonEmptyListRuleForTileModel INSTANCE = new NonEmptyListRuleForTileModel();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        TileModel.Companion companion = TileModel.Companion;
        // an empty list fails; a null list throws NullPointerException at size()
        return list.size() >= 1;
    }
}
