package app.validation

import app.json.runtime.EvalEnvironment
import org.json.JSONObject

/**
 * Creates a top-level [TemplateNode] without a parent from the given JSON.
 */
object EnvironmentTemplateFactory : Function2<EvalEnvironment, JSONObject, TemplateNode> {
    override fun invoke(env: EvalEnvironment, json: JSONObject): TemplateNode {
        // Null parent and false flag mark this as a top-level node built directly from the
        // environment.
        return TemplateNode(env, null, false, json)
    }
}
