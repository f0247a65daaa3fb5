package app.validation;

import app.core.eval.EvalEnvironment;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// Reader of a ParsedValue field: null when the key holds no JSON object.
public final class ParsedValueReaders {
    public static final Function3<String, JSONObject, EvalEnvironment, ParsedValue> READER = (key, json, env) -> {
        // Null for a missing key or a non-object value, such as a string.
        JSONObject value = json.optJSONObject(key);
        return value != null ? new ParsedValue(value) : null;
    };
}
