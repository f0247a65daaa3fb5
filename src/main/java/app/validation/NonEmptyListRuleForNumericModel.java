/*
 * accepts a list only when it holds at least one element, through one shared stateless INSTANCE
 * that keeps nothing between calls
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import app.kit.core.env.values.ValidatedValue;
import java.util.List;

public final class NonEmptyListRuleForNumericModel implements ListValidator {
    public static final NonEmptyListRuleForNumericModel INSTANCE = new NonEmptyListRuleForNumericModel();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        ValidatedValue<Double> defaultValue = NumericModel.DOUBLE_VALUE;
        // an empty list fails; a null list throws NullPointerException at size()
        return list.size() >= 1;
    }
}
