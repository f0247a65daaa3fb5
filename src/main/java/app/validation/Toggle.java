package app.validation;

import app.core.json.values.TypedValue;

// Toggle model with the default of its flag.
public final class Toggle {
    /**
     * Off unless the JSON sets it; one shared value for every toggle.
     */
    public static final TypedValue<Boolean> DEFAULT_FLAG = new TypedValue<>(Boolean.FALSE);
}
