package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Percentage value, made from its JSON object by a field reader.
public final class PercentValue {
    /**
     * Discards the environment. The JSON object is kept by reference.
     */
    public static final Function2<EvalEnvironment, JSONObject, PercentValue> CREATOR = (env, json) -> new PercentValue(json);

    public final JSONObject json;

    public PercentValue(JSONObject json) {
        this.json = json;
    }
}
