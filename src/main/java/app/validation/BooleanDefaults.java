package app.validation;

import app.core.eval.value.ValidatedValue;

// Default of a yes/no field.
public final class BooleanDefaults {
    /**
     * The default is false, wrapped once and then shared by every reader.
     */
    public static final ValidatedValue<Boolean> DEFAULT_VALUE = new ValidatedValue<>(Boolean.FALSE);
}
