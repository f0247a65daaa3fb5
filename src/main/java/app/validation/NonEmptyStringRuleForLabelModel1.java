/*
 * Returns true for non-empty Strings, first reading LabelModel.STRING_READER, a three-argument
 * function from String, JSONObject and EvalEnvironment to String, so LabelModel is initialized.
 */
package app.validation;

import app.kit.core.base.validation.TypeHelper;
import app.kit.core.env.EvalEnvironment;
import kotlin.jvm.functions.Function3;
import org.json.JSONObject;

public final class NonEmptyStringRuleForLabelModel1 implements TypeHelper {
    public static final NonEmptyStringRuleForLabelModel1 INSTANCE = new NonEmptyStringRuleForLabelModel1();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        // touching the owner's static field initializes its class
        Function3<String, JSONObject, EvalEnvironment, String> reader = LabelModel.STRING_READER;
        // "" yields false; "l" yields true.
        return str.length() >= 1;
    }
}
