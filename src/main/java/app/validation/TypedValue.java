/*
 * Wraps a JSON object as a typed value; FACTORY builds a new one on each call and ignores its
 * environment argument.
 */
package app.validation;

import app.json.runtime.EvalEnvironment;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

// Typed value, made from its JSON object by TypedFieldReader.
public final class TypedValue {
    /**
     * Companion is itself a TypedValue around a new empty JSONObject, created when the class
     * initializes.
     */
    public static final TypedValue Companion = new TypedValue(new JSONObject());
    public static final Function2<EvalEnvironment, JSONObject, TypedValue> FACTORY = (env, json) -> new TypedValue(json);

    public final JSONObject json;

    public TypedValue(JSONObject json) {
        this.json = json;
    }

    public static final class Entry {
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }
}
