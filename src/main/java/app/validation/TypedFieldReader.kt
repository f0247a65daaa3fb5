/*
 * Reads one JSON field as a TypedValue through readOptional with TypedValue.FACTORY; no default is
 * passed and none is applied, so null goes back to the caller.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Typed value field reader; null when the field is missing.
 */
object TypedFieldReader : Function3<String, JSONObject, EvalEnvironment, TypedValue?> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): TypedValue? {
        return JsonFieldParsers.readOptional(
            json,
            key,
            TypedValue.FACTORY,
            env.valueResolver,
            env
        )
    }
}
