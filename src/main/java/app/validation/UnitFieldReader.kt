/*
 * Reads one JSON field as a UnitValue through readWithDefaultValue, using the UnitValue creator
 * and TemplateNode's default unit.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Unit value field reader with a default value.
 */
object UnitFieldReader : Function3<String, JSONObject, EvalEnvironment, UnitValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): UnitValue {
        // The default is passed as the final argument, after the resolver and environment.
        return JsonFieldParsers.readWithDefaultValue(
            json,
            key,
            UnitValue.CREATOR,
            env.valueResolver,
            env,
            TemplateNode.defaultUnit
        )
    }
}
