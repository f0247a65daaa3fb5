/*
 * Reads one JSON field as a SpacingValue through readWithDefaultValue, using the SpacingValue
 * creator and TemplateNode's default spacing.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Spacing value field reader with a default value.
 */
object SpacingFieldReader : Function3<String, JSONObject, EvalEnvironment, SpacingValue> {
    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): SpacingValue {
        // Here the default comes last, after the resolver and environment, unlike the argument
        // order of readOptionalValue.
        return JsonFieldParsers.readWithDefaultValue(
            json,
            key,
            SpacingValue.CREATOR,
            env.valueResolver,
            env,
            TemplateNode.defaultSpacing
        )
    }
}
