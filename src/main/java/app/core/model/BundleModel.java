package app.core.model;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// Bundle model; its string reader gives the field's text, or null when the key is absent.
public final class BundleModel {
    /**
     * env is never read. An absent key yields null rather than an empty string.
     */
    public static final Function3<String, JSONObject, app.core.common.expression.EvalEnvironment, String> STRING_READER = (key, json, env) -> json.optString(key, null);
}
