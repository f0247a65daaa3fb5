package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Shadow value, made from its JSON object by a field reader.
public final class ShadowValue {
    /**
     * Discards the environment. The JSON object is kept by reference.
     */
    public static final Function2<EvalEnvironment, JSONObject, ShadowValue> CREATOR = (env, json) -> new ShadowValue(json);

    public final JSONObject json;

    public ShadowValue(JSONObject json) {
        this.json = json;
    }
}
