package app.core.model;

import app.core.common.expression.value.ValidatedValue;

// Track model with the default of its number field.
public final class TrackModel {
    /**
     * The default number is 0.0, boxed once as a Double and shared.
     */
    public static final ValidatedValue<Double> DOUBLE_VALUE = new ValidatedValue<>(0.0);
}
