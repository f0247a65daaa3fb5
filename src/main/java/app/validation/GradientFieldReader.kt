/*
 * Reads one JSON field as a GradientValue through readOptional; no default is passed, so a null
 * result reaches the caller unchanged.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Gradient type field reader; null when the field is missing.
 */
object GradientFieldReader : Function3<String, JSONObject, EvalEnvironment, GradientValue?> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): GradientValue? {
        // Only the creator, resolver and environment are passed.
        return JsonFieldParsers.readOptional(
            json,
            key,
            GradientValue.CREATOR,
            env.valueResolver,
            env
        )
    }
}
