package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Alignment value, made from its JSON object by a field reader.
public final class AlignmentValue {
    /**
     * This reader is named FACTORY, not CREATOR; the environment argument is ignored.
     */
    public static final Function2<EvalEnvironment, JSONObject, AlignmentValue> FACTORY = (env, json) -> new AlignmentValue(json);

    public final JSONObject json;

    public AlignmentValue(JSONObject json) {
        this.json = json;
    }
}
