package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Spacing value, made from its JSON object by a field reader.
public final class SpacingValue {
    /**
     * Discards the environment. The JSON object is kept by reference.
     */
    public static final Function2<EvalEnvironment, JSONObject, SpacingValue> CREATOR = (env, json) -> new SpacingValue(json);

    public final JSONObject json;

    public SpacingValue(JSONObject json) {
        this.json = json;
    }
}
