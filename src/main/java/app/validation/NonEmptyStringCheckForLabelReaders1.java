/*
 * Accepts a value only when it is a String of at least one character; all callers share the
 * INSTANCE.
 */
package app.validation;

import app.core.common.expr.EvalEnvironment;
import app.core.common.parse.validation.TypeHelper;
import org.json.JSONObject;

public final class NonEmptyStringCheckForLabelReaders1 implements TypeHelper {
    public static final NonEmptyStringCheckForLabelReaders1 INSTANCE = new NonEmptyStringCheckForLabelReaders1();

    @Override
    public final boolean isValid(Object value) {
        // The cast runs before the static read, so a non-String throws ClassCastException first;
        // null passes the cast and throws NullPointerException on length().
        String str = (String) value;
        // reading the static field initializes the owning class
        kotlin.jvm.functions.Function3<String, JSONObject, EvalEnvironment, String> unused = LabelReaders.STRING_READER;
        // Only the length decides the result: a zero-length string gives false and a one-character
        // string gives true.
        return str.length() >= 1;
    }
}
