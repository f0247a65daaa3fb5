package app.validation;

import app.core.common.expr.value.ValidatedValue;

// Default of a flag field.
public final class FlagDefaults {
    /**
     * This ValidatedValue comes from a different package than the one BooleanDefaults uses; the
     * two types do not mix.
     */
    public static final ValidatedValue<Boolean> DEFAULT_VALUE = new ValidatedValue<>(Boolean.FALSE);
}
