/*
 * Reads one JSON field as a DurationValue through JsonFieldParsers, using the DurationValue
 * creator and TemplateNode's default duration.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Duration value field reader
 */
object DurationFieldReader : Function3<String, JSONObject, EvalEnvironment, DurationValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): DurationValue {
        // The resolver comes from the environment, which is also passed through whole.
        return JsonFieldParsers.readOptionalValue(
            json,
            key,
            DurationValue.CREATOR,
            TemplateNode.defaultDuration,
            env.valueResolver,
            env
        )
    }
}
