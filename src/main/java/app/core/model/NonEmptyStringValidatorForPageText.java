/*
 * A TypeHelper whose shared INSTANCE accepts only non-empty String values.
 */
package app.core.model;

import app.core.common.expression.EvalEnvironment;
import app.core.common.json.validation.TypeHelper;
import org.json.JSONObject;

public final class NonEmptyStringValidatorForPageText implements TypeHelper {
    public static final NonEmptyStringValidatorForPageText INSTANCE = new NonEmptyStringValidatorForPageText();

    @Override
    public final boolean isValid(Object value) {
        // A non-String value throws ClassCastException here; null passes the cast and then fails
        // the Kotlin check below.
        String str = (String) value;
        kotlin.jvm.functions.Function3<String, JSONObject, EvalEnvironment, String> dependency = PageModel.STRING_READER;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // Nothing is trimmed, so " " is valid and "" is not.
        return str.length() >= 1;
    }
}
