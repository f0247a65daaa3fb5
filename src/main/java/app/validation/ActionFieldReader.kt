/*
 * Reads one JSON field as an ActionValue by delegating to JsonFieldParsers with the ActionValue
 * creator and TemplateNode's default action.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Action value field reader
 */
object ActionFieldReader : Function3<String, JSONObject, EvalEnvironment, ActionValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): ActionValue {
        // The environment supplies the value resolver and is also passed through whole.
        return JsonFieldParsers.readOptionalValue(
            json,
            key,
            ActionValue.CREATOR,
            TemplateNode.defaultAction,
            env.valueResolver,
            env
        )
    }
}
