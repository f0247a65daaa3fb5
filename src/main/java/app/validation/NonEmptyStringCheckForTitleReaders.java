/*
 * Returns true for any String of length one or more, after reading TitleReaders.STRING_READER so
 * TitleReaders is initialized before the result.
 */
package app.validation;

import app.core.common.parse.validation.TypeHelper;
import org.json.JSONObject;

public final class NonEmptyStringCheckForTitleReaders implements TypeHelper {
    public static final NonEmptyStringCheckForTitleReaders INSTANCE = new NonEmptyStringCheckForTitleReaders();

    @Override
    public final boolean isValid(Object value) {
        // Null casts without error, then length() throws NullPointerException.
        String str = (String) value;
        // reading the static field initializes the owning class
        kotlin.jvm.functions.Function3<String, JSONObject, app.core.common.expr.EvalEnvironment, String> unused = TitleReaders.STRING_READER;
        return str.length() >= 1;
    }
}
