/*
 * Validates that a String is non-empty, first reading ParsedValueReaders.READER, a function from
 * String, JSONObject and EvalEnvironment to ParsedValue, so ParsedValueReaders is initialized
 * before the null check.
 */
package app.validation;

import org.json.JSONObject;
import app.core.parsing.validation.TypeHelper;
import app.core.eval.EvalEnvironment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringRuleForParsedValueReaders1 implements TypeHelper {
    public static final NonEmptyStringRuleForParsedValueReaders1 instance = new NonEmptyStringRuleForParsedValueReaders1();

    public NonEmptyStringRuleForParsedValueReaders1() {}

    @Override
    public final boolean validate(Object value) {
        String s = (String) value;
        // static read; initializes the owning class if needed
        Function3<String, JSONObject, EvalEnvironment, ParsedValue> reader = ParsedValueReaders.READER;
        Intrinsics.checkNotNullParameter(s, "it");
        // "" fails as 0 >= 1 is false; "p" passes.
        return s.length() >= 1;
    }
}
