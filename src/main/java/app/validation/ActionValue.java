package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Action value, made from its JSON object by a field reader.
public final class ActionValue {
    /**
     * The environment argument is ignored; only the JSON object is kept.
     */
    public static final Function2<EvalEnvironment, JSONObject, ActionValue> CREATOR = (env, json) -> new ActionValue(json);

    /**
     * The object is kept by reference, so later edits to it show through here.
     */
    public final JSONObject json;

    public ActionValue(JSONObject json) {
        this.json = json;
    }
}
