/*
 * Reads one JSON field as an AlignmentType by delegating to JsonFieldParsers with the
 * AlignmentType creator and TemplateNode's default alignment.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Alignment type field reader
 */
object AlignmentFieldReader : Function3<String, JSONObject, EvalEnvironment, AlignmentType> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): AlignmentType {
        // Any default or resolution handling is left to readOptionalValue; this reader adds no
        // checks of its own.
        return JsonFieldParsers.readOptionalValue(
            json,
            key,
            AlignmentType.CREATOR,
            TemplateNode.defaultAlignment,
            env.valueResolver,
            env
        )
    }
}
