package app.core.model;

import app.core.common.expression.value.ValidatedValue;

// Grid model with the default of its flag.
public final class GridModel {
    /**
     * One shared instance holds the default false for every reader.
     */
    public static final ValidatedValue<Boolean> BOOLEAN_VALUE = new ValidatedValue<>(Boolean.FALSE);
}
