/*
 * Reads one JSON field as a validated string, converting with ValueConverters.toStringValue and
 * checking with ValidatorSets.alwaysValid, and returns TemplateNode.Item.defaultString when the
 * parser yields null.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.parser.fields.ValidatorSets
import app.json.parser.fields.ValueConverters
import app.json.runtime.EvalEnvironment
import app.json.runtime.expression.ValidatedValue
import org.json.JSONObject

/**
 * Reads a string value field, falling back to the item's default value.
 */
object StringFieldReaderWithDefault : Function3<String, JSONObject, EvalEnvironment, ValidatedValue<*>> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): ValidatedValue<*> {
        // Taken once so the parser's default and the null fallback are the same value.
        val defaultValue = TemplateNode.Item.defaultString
        return JsonFieldParsers.readValidatedWithDefault(
            json,
            key,
            ValueConverters.toStringValue,
            env.valueResolver,
            env,
            defaultValue,
            ValidatorSets.alwaysValid
        ) ?: defaultValue
    }
}
