package app.validation;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// String field reader; its string reader gives the field's text, or null when the key is absent.
public final class StringReaders {
    /**
     * JSON null also yields null; numbers and booleans come back as text.
     */
    public static final Function3<String, JSONObject, app.core.eval.EvalEnvironment, String> READER = (key, json, env) -> json.optString(key, null);
}
