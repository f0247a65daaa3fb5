package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// List type value, made from its JSON object by a field reader.
public final class ListTypeValue {
    /**
     * The environment argument is ignored; only the JSON object is kept.
     */
    public static final Function2<EvalEnvironment, JSONObject, ListTypeValue> CREATOR = (env, json) -> new ListTypeValue(json);

    public final JSONObject json;

    public ListTypeValue(JSONObject json) {
        this.json = json;
    }
}
