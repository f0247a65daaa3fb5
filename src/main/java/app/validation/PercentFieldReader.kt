/*
 * Reads one JSON field as a PercentValue through JsonFieldParsers, using the PercentValue creator
 * and TemplateNode's default percent.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Percentage value field reader
 */
object PercentFieldReader : Function3<String, JSONObject, EvalEnvironment, PercentValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): PercentValue {
        // The environment supplies the value resolver and is passed through itself.
        return JsonFieldParsers.readOptionalValue(
            json,
            key,
            PercentValue.CREATOR,
            TemplateNode.defaultPercent,
            env.valueResolver,
            env
        )
    }
}
