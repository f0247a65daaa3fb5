/*
 * Accepts only String values with at least one character; a null value throws NullPointerException
 * and a non-String value throws ClassCastException.
 */
package app.validation;

import app.core.json.ParseContext;
import app.core.parsing.validators.TypeHelper;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

public final class NonEmptyStringValidatorForVariable implements TypeHelper {
    public static final NonEmptyStringValidatorForVariable INSTANCE = new NonEmptyStringValidatorForVariable();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Function3<String, JSONObject, ParseContext, String> reader = Variable.STRING_READER;
        // For example, "" gives false and "v" gives true.
        return str.length() >= 1;
    }
}
