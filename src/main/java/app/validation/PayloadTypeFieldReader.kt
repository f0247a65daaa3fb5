/*
 * Reads one JSON field as a PayloadType and, when readOptional returns null, falls back to a
 * default chosen by mode: 0 uses defaultPayloadType and 1 uses secondDefaultPayloadType.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Reads a payload type field; each mode falls back to its own default.
 */
class PayloadTypeFieldReader(private val mode: Int) :
    Function3<String, JSONObject, EvalEnvironment, Any?> {

    companion object {
        val INSTANCE_MODE_0 = PayloadTypeFieldReader(0)
        val INSTANCE_MODE_1 = PayloadTypeFieldReader(1)
    }

    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): Any? {
        // Parsed once before the mode check, so both modes share the same read and differ only in
        // their fallback.
        val parsed = JsonFieldParsers.readOptional(json, key, PayloadType.CREATOR, env.valueResolver, env)
        return when (mode) {
            0 -> parsed ?: TemplateNode.defaultPayloadType
            1 -> parsed ?: TemplateNode.secondDefaultPayloadType
            else -> throw NullPointerException()
        }
    }
}
