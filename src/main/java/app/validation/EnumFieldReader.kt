/*
 * Reads one JSON field as an Element.EnumValue through JsonFieldParsers, using the EnumValue
 * creator and TemplateNode's default enum.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Enum value field reader
 */
object EnumFieldReader : Function3<String, JSONObject, EvalEnvironment, Element.EnumValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): Element.EnumValue {
        // No default is applied here; it is handed to readOptionalValue along with the resolver.
        return JsonFieldParsers.readOptionalValue(
            json,
            key,
            Element.EnumValue.CREATOR,
            TemplateNode.defaultEnum,
            env.valueResolver,
            env
        )
    }
}
