package app.validation;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// Variable model; its string reader gives the field's text, or null when the key is absent.
public final class Variable {
    /**
     * A missing key gives null; a present number or boolean comes back as text.
     */
    public static final Function3<String, JSONObject, app.core.json.ParseContext, String> STRING_READER = (key, json, env) -> json.optString(key, null);
}
