package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Unit value, made from its JSON object by a field reader.
public final class UnitValue {
    public static final Function2<EvalEnvironment, JSONObject, UnitValue> CREATOR = (env, json) -> new UnitValue(json);

    public final JSONObject json;

    public UnitValue(JSONObject json) {
        // Stores the given object itself, not a copy; a null is kept as is.
        this.json = json;
    }
}
