/*
 * Reads one JSON field as a NullableTypeValue through readOptional with NullableTypeValue.FACTORY,
 * substituting TemplateNode.defaultNullableType when the parser returns null.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Nullable object type field reader, falling back to the default value.
 */
object NullableTypeFieldReader : Function3<String, JSONObject, EvalEnvironment, NullableTypeValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): NullableTypeValue {
        // No default goes to the parser; the elvis after the call is the only fallback.
        val default = TemplateNode.defaultNullableType
        return JsonFieldParsers.readOptional(
            json,
            key,
            NullableTypeValue.FACTORY,
            env.valueResolver,
            env
        ) ?: default
    }
}
