/*
 * Non-empty String check that reads LabelModel.STRING_READER before the length test; the read
 * initializes LabelModel, and the function itself is never invoked here.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;
import app.kit.core.env.EvalEnvironment;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

public final class NonEmptyStringRuleForLabelModel2 implements TypeHelper {
    public static final NonEmptyStringRuleForLabelModel2 INSTANCE = new NonEmptyStringRuleForLabelModel2();

    @Override
    public final boolean isValid(Object value) {
        // Null passes the cast, then length() throws NullPointerException.
        String str = (String) value;
        // touching the owner's static field initializes its class
        Function3<String, JSONObject, EvalEnvironment, String> reader = LabelModel.STRING_READER;
        return str.length() >= 1;
    }
}
