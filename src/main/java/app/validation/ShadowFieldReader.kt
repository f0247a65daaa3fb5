/*
 * Reads one JSON field as a ShadowValue through readNullableValue, using the ShadowValue creator
 * and TemplateNode's default shadow.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Shadow value field reader
 */
object ShadowFieldReader : Function3<String, JSONObject, EvalEnvironment, ShadowValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): ShadowValue {
        // Uses readNullableValue rather than the readOptionalValue used by the action, enum and
        // list readers.
        return JsonFieldParsers.readNullableValue(
            json,
            key,
            ShadowValue.CREATOR,
            TemplateNode.defaultShadow,
            env.valueResolver,
            env
        )
    }
}
