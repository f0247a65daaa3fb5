package app.core.model;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// Page model; its string reader gives the field's text, or null when the key is absent.
public final class PageModel {
    /**
     * env is never read. When the key is missing, the result is null, not empty text.
     */
    public static final Function3<String, JSONObject, app.core.common.expression.EvalEnvironment, String> STRING_READER = (key, json, env) -> json.optString(key, null);
}
