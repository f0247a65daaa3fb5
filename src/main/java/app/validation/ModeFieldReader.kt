/*
 * Reads one JSON field as an expression, with the integer mode picking which parser call and which
 * TemplateNode default are used. Modes 0 and 3 call readOptionalExpression with modeZeroDefault or
 * modeThreeDefault; modes 1 and 2 call readValidatedWithDefault and replace a null result with
 * modeOneDefault or modeTwoDefault. Every mode converts with ValueConverters.toExpression and
 * validates with ValidatorSets.expressionValidator. The companion holds one shared instance per
 * mode.
 */
package app.validation

import app.json.parser.fields.JsonFieldParsers
import app.json.parser.fields.ValidatorSets
import app.json.parser.fields.ValueConverters
import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Reads an expression field; the mode selects the validator or default used.
 */
class ModeFieldReader(private val mode: Int) : Function3<String, JSONObject, EvalEnvironment, Any?> {

    /**
     * Shared readers let callers reuse one instance per supported mode instead of constructing new
     * ones.
     */
    companion object {
        val INSTANCE_MODE_0 = ModeFieldReader(0)
        val INSTANCE_MODE_1 = ModeFieldReader(1)
        val INSTANCE_MODE_2 = ModeFieldReader(2)
        val INSTANCE_MODE_3 = ModeFieldReader(3)
    }

    override fun invoke(key: String, json: JSONObject, env: EvalEnvironment): Any? {
        // Any mode other than 0 to 3 throws a NullPointerException here.
        when (mode) {
            0 -> return JsonFieldParsers.readOptionalExpression(
                json,
                key,
                ValueConverters.toExpression,
                TemplateNode.modeZeroDefault,
                env.valueResolver,
                env,
                ValidatorSets.expressionValidator
            )
            1 -> return JsonFieldParsers.readValidatedWithDefault(
                json,
                key,
                ValueConverters.toExpression,
                env.valueResolver,
                env,
                TemplateNode.modeOneDefault,
                ValidatorSets.expressionValidator
            ) ?: TemplateNode.modeOneDefault
            2 -> return JsonFieldParsers.readValidatedWithDefault(
                json,
                key,
                ValueConverters.toExpression,
                env.valueResolver,
                env,
                TemplateNode.modeTwoDefault,
                ValidatorSets.expressionValidator
            ) ?: TemplateNode.modeTwoDefault
            3 -> return JsonFieldParsers.readOptionalExpression(
                json,
                key,
                ValueConverters.toExpression,
                TemplateNode.modeThreeDefault,
                env.valueResolver,
                env,
                ValidatorSets.expressionValidator
            )
            else -> throw NullPointerException()
        }
    }
}
