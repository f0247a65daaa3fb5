package app.validation;

import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

// Label field reader; its string reader gives the field's text, or null when the key is absent.
public final class LabelReaders {
    /**
     * Same logic as LabelModel's reader, but typed against a different EvalEnvironment, so one
     * cannot stand in for the other.
     */
    public static final Function3<String, JSONObject, app.core.common.expr.EvalEnvironment, String> STRING_READER = (key, json, env) -> json.optString(key, null);
}
