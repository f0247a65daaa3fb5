package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Element model; its enum value is read by EnumFieldReader.
public final class Element {
    // Enum value, made from its JSON object by a field reader.
    public static final class EnumValue {
        /**
         * The environment argument is ignored; only the JSON object is kept.
         */
        public static final Function2<EvalEnvironment, JSONObject, EnumValue> CREATOR = (env, json) -> new EnumValue(json);

        /**
         * The object is kept by reference, so later edits to it show through here.
         */
        public final JSONObject json;

        public EnumValue(JSONObject json) {
            this.json = json;
        }
    }
}
