package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Object type value, made from its JSON object by a field reader.
public final class NullableTypeValue {
    /**
     * The environment is ignored. The JSON object is kept by reference, not copied.
     */
    public static final Function2<EvalEnvironment, JSONObject, NullableTypeValue> FACTORY = (env, json) -> new NullableTypeValue(json);

    public final JSONObject json;

    public NullableTypeValue(JSONObject json) {
        this.json = json;
    }
}
