/*
 * Accepts a value only when it is a String of one or more characters, through a shared INSTANCE.
 */
package app.validation;

import app.core.json.values.TypedValue;
import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForToggle1 implements TypeHelper {
    public static final NonEmptyStringValidatorForToggle1 INSTANCE = new NonEmptyStringValidatorForToggle1();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        TypedValue<Boolean> flag = Toggle.DEFAULT_FLAG;
        // Example: "" gives false and "t" gives true.
        return str.length() >= 1;
    }
}
