package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Alignment type value, made from its JSON object by a field reader.
public final class AlignmentType {
    /**
     * A shared instance backed by an empty JSONObject, separate from any object CREATOR makes.
     */
    public static final AlignmentType INSTANCE = new AlignmentType(new JSONObject());
    /**
     * The environment argument is ignored; only the JSON object is kept.
     */
    public static final Function2<EvalEnvironment, JSONObject, AlignmentType> CREATOR = (env, json) -> new AlignmentType(json);

    public final JSONObject json;

    public AlignmentType(JSONObject json) {
        this.json = json;
    }
}
