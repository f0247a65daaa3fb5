package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Gradient value, made from its JSON object by a field reader.
public final class GradientValue {
    /**
     * The environment argument is ignored; only the JSON object is kept.
     */
    public static final Function2<EvalEnvironment, JSONObject, GradientValue> CREATOR = (env, json) -> new GradientValue(json);

    public final JSONObject json;

    public GradientValue(JSONObject json) {
        this.json = json;
    }
}
