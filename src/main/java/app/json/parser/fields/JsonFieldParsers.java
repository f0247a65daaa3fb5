/*
 * Static readers for one key of a JSONObject, in two families. readOptional and its wrappers build
 * an object through a creator. readValidatedWithDefault and its wrappers convert a plain value,
 * check its type and wrap it in ValidatedValue. Each failure goes to resolver.report with the key,
 * and the call returns null or the default instead of throwing. The failures are a wrong shape, a
 * creator or converter that throws, a null conversion and a failed check. The wrappers differ only
 * in argument order; readDoubleWithDefault adds a range check on top.
 */
package app.json.parser.fields;

import app.json.runtime.EvalEnvironment;
import app.json.runtime.ValueResolver;
import app.json.runtime.expression.ValidatedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one field of a JSONObject. An absent key (or JSON null) gives null or the default; a value
 * of the wrong shape is reported to the resolver and gives the same.
 */
public final class JsonFieldParsers {
    private JsonFieldParsers() {
    }

    /** An object field, built by the creator; null when absent or malformed. */
    public static <T> T readOptional(JSONObject json, String key, Function2<EvalEnvironment, JSONObject, T> creator,
            ValueResolver resolver, EvalEnvironment env) {
        // opt gives null for a missing key and JSONObject.NULL for an explicit null. Both count as
        // absent and are not reported.
        Object raw = json.opt(key);
        if (raw == null || raw == JSONObject.NULL) {
            return null;
        }
        if (!(raw instanceof JSONObject)) {
            resolver.report(key, new JSONException("Value " + raw + " at " + key + " is not an object"));
            return null;
        }
        try {
            // The creator gets the environment and the nested object, not the outer one.
            return creator.invoke(env, (JSONObject) raw);
        } catch (Exception e) {
            resolver.report(key, e);
            return null;
        }
    }

    public static <T> T readOptionalValue(JSONObject json, String key, Function2<EvalEnvironment, JSONObject, T> creator,
            T defaultValue, ValueResolver resolver, EvalEnvironment env) {
        T value = readOptional(json, key, creator, resolver, env);
        // A creator that returns null also falls back to the default.
        return value != null ? value : defaultValue;
    }

    public static <T> T readNullableValue(JSONObject json, String key, Function2<EvalEnvironment, JSONObject, T> creator,
            T defaultValue, ValueResolver resolver, EvalEnvironment env) {
        return readOptionalValue(json, key, creator, defaultValue, resolver, env);
    }

    public static <T> T readWithDefaultValue(JSONObject json, String key, Function2<EvalEnvironment, JSONObject, T> creator,
            ValueResolver resolver, EvalEnvironment env, T defaultValue) {
        return readOptionalValue(json, key, creator, defaultValue, resolver, env);
    }

    /** A plain field, converted and type-checked; the default when absent or malformed. */
    public static <T> ValidatedValue<T> readValidatedWithDefault(JSONObject json, String key, Function1<Object, T> converter,
            ValueResolver resolver, EvalEnvironment env, ValidatedValue<T> defaultValue, Function1<Object, Boolean> typeCheck) {
        Object raw = json.opt(key);
        if (raw == null || raw == JSONObject.NULL) {
            return defaultValue;
        }
        T value;
        try {
            // Converter exceptions are reported and give the default.
            value = converter.invoke(raw);
        } catch (Exception e) {
            resolver.report(key, e);
            return defaultValue;
        }
        if (value == null || !typeCheck.invoke(value)) {
            resolver.report(key, new JSONException("Value " + raw + " at " + key + " has the wrong type"));
            return defaultValue;
        }
        return new ValidatedValue<>(value);
    }

    public static <T> ValidatedValue<T> readOptionalExpression(JSONObject json, String key, Function1<Object, T> converter,
            ValidatedValue<T> defaultValue, ValueResolver resolver, EvalEnvironment env, Function1<Object, Boolean> typeCheck) {
        return readValidatedWithDefault(json, key, converter, resolver, env, defaultValue, typeCheck);
    }

    /** A number field that must also pass valueCheck; the default otherwise. */
    public static ValidatedValue<Double> readDoubleWithDefault(JSONObject json, String key, Function1<Object, Double> converter,
            Function1<Double, Boolean> valueCheck, ValueResolver resolver, ValidatedValue<Double> defaultValue,
            Function1<Object, Boolean> typeCheck) {
        // No environment is passed for number fields.
        ValidatedValue<Double> result = readValidatedWithDefault(json, key, converter, resolver, null, defaultValue, typeCheck);
        // Compared by identity: a read that fell back returns the default unchecked, so a null
        // default is never dereferenced. A value actually read is always a new object and gets
        // checked.
        if (result == defaultValue || valueCheck.invoke(result.value)) {
            return result;
        }
        // Example: if valueCheck accepts only values of 0 or more, a stored -1 is reported here
        // and the default is returned.
        resolver.report(key, new JSONException("Value " + result.value + " at " + key + " is out of range"));
        return defaultValue;
    }
}
