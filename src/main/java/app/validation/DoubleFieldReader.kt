package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.parser.fields.ValidatorSets
import app.json.parser.fields.ValueConverters
import app.json.runtime.EvalEnvironment
import app.json.runtime.expression.ValidatedValue
import org.json.JSONObject

/**
 * Double field reader, falling back to the default double value.
 */
object DoubleFieldReader : Function3<String, JSONObject, EvalEnvironment, ValidatedValue<Double>> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): ValidatedValue<Double> {
        // Read once so the same default is given to the parser and used when the parser returns
        // null.
        val default = TemplateNode.defaultDouble
        return JsonFieldParsers.readDoubleWithDefault(
            json,
            key,
            ValueConverters.toDouble,
            TemplateNode.doubleValidator,
            env.valueResolver,
            default,
            ValidatorSets.doubleValidator
        ) ?: default
    }
}
