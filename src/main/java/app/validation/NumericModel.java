package app.validation;

import app.kit.core.env.values.ValidatedValue;

// Numeric model with the default of its number field.
public final class NumericModel {
    /**
     * Holds 0.0 like TemplateNode.defaultDouble, but that field uses another ValidatedValue class.
     */
    public static final ValidatedValue<Double> DOUBLE_VALUE = new ValidatedValue<>(0.0);
}
