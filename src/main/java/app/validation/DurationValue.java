package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Duration value, made from its JSON object by a field reader.
public final class DurationValue {
    /**
     * A shared instance backed by an empty JSONObject, separate from any object CREATOR makes.
     */
    public static final DurationValue INSTANCE = new DurationValue(new JSONObject());
    /**
     * The environment argument is ignored; only the JSON object is kept.
     */
    public static final Function2<EvalEnvironment, JSONObject, DurationValue> CREATOR = (env, json) -> new DurationValue(json);

    public final JSONObject json;

    public DurationValue(JSONObject json) {
        this.json = json;
    }
}
