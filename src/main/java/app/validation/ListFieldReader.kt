/*
 * Reads one JSON field as a ListTypeValue through JsonFieldParsers, using the ListTypeValue
 * creator and TemplateNode's default list.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * List type field reader
 */
object ListFieldReader : Function3<String, JSONObject, EvalEnvironment, ListTypeValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): ListTypeValue {
        // The environment provides the value resolver and is also passed itself.
        return JsonFieldParsers.readOptionalValue(
            json,
            key,
            ListTypeValue.CREATOR,
            TemplateNode.defaultList,
            env.valueResolver,
            env
        )
    }
}
