package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Payload type value, made from its JSON object by a field reader.
public final class PayloadType {
    /**
     * Discards the environment. The JSON object is kept by reference.
     */
    public static final Function2<EvalEnvironment, JSONObject, PayloadType> CREATOR = (env, json) -> new PayloadType(json);

    public final JSONObject json;

    public PayloadType(JSONObject json) {
        this.json = json;
    }
}
