package app.validation;

import app.core.eval.value.ValidatedValue;

// Default of a whole-number field.
public final class LongDefaults {
    /**
     * The default is 0L. AtLeastTwoListRuleForLongDefaults reads this field before it checks a
     * list.
     */
    public static final ValidatedValue<Long> DEFAULT_VALUE = new ValidatedValue<>(0L);
}
