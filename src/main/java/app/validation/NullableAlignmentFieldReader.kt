/*
 * Reads one JSON field as an AlignmentValue through readOptional with AlignmentValue.FACTORY,
 * substituting TemplateNode.defaultNullableAlignment when the parser returns null.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Nullable alignment value field reader, falling back to the default value.
 */
object NullableAlignmentFieldReader : Function3<String, JSONObject, EvalEnvironment, AlignmentValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): AlignmentValue {
        // The parser receives no default, so the fallback is applied only by the elvis below.
        val default = TemplateNode.defaultNullableAlignment
        return JsonFieldParsers.readOptional(
            json,
            key,
            AlignmentValue.FACTORY,
            env.valueResolver,
            env
        ) ?: default
    }
}
