package app.json.parser.fields;

import kotlin.jvm.functions.Function1;

// Turn a raw JSON value into the field's type; null when it cannot be.
public final class ValueConverters {
    /**
     * Any Number is widened to double, so a long above 2^53 may lose precision; non-numbers and
     * null give null.
     */
    public static final Function1<Object, Double> toDouble =
            value -> value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
    public static final Function1<Object, Object> toExpression = value -> value;
    public static final Function1<Object, String> toStringValue =
            value -> value instanceof String ? (String) value : null;

    private ValueConverters() {
    }
}
