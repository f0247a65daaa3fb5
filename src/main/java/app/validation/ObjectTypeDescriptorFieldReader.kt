package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Reads an object type descriptor field; null when the field is missing.
 */
object ObjectTypeDescriptorFieldReader : Function3<String, JSONObject, EvalEnvironment, ObjectTypeDescriptor?> {
    /**
     * Returns whatever readOptional yields with no fallback, so a caller must handle null when the
     * key is absent.
     */
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): ObjectTypeDescriptor? {
        // Unlike PayloadTypeFieldReader, no default replaces a null result, and CREATOR discards
        // the environment it is given.
        return JsonFieldParsers.readOptional(
            json,
            key,
            ObjectTypeDescriptor.CREATOR,
            env.valueResolver,
            env
        )
    }
}
