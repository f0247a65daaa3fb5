/*
 * Accepts only a non-empty String; a non-String value throws ClassCastException at the cast on
 * entry.
 */
package app.validation;

import app.core.json.values.TypedValue;
import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForToggle2 implements TypeHelper {
    public static final NonEmptyStringValidatorForToggle2 INSTANCE = new NonEmptyStringValidatorForToggle2();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        TypedValue<Boolean> flag = Toggle.DEFAULT_FLAG;
        // Example: "" fails and "x" passes.
        return str.length() >= 1;
    }
}
