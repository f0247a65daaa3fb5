package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Object type descriptor value, made from its JSON object by a field reader.
public final class ObjectTypeDescriptor {
    /**
     * Discards the environment. The descriptor keeps the JSON object by reference.
     */
    public static final Function2<EvalEnvironment, JSONObject, ObjectTypeDescriptor> CREATOR = (env, json) -> new ObjectTypeDescriptor(json);

    public final JSONObject json;

    public ObjectTypeDescriptor(JSONObject json) {
        this.json = json;
    }
}
