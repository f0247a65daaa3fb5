package app.validation;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// Label model; its string reader gives the field's text, or null when the key is absent.
public final class LabelModel {
    /**
     * The environment is unused. A null json throws. Non-string values come back converted to
     * text.
     */
    public static final Function3<String, JSONObject, app.kit.core.env.EvalEnvironment, String> STRING_READER = (key, json, env) -> json.optString(key, null);
}
