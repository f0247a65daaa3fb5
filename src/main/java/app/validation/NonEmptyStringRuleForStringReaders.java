/*
 * Validates that a String is non-empty after reading StringReaders.READER, a function from String,
 * JSONObject and EvalEnvironment to String, which initializes StringReaders.
 */
package app.validation;

import org.json.JSONObject;
import app.core.parsing.validation.TypeHelper;
import app.core.eval.EvalEnvironment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringRuleForStringReaders implements TypeHelper {
    public static final NonEmptyStringRuleForStringReaders instance = new NonEmptyStringRuleForStringReaders();

    public NonEmptyStringRuleForStringReaders() {}

    @Override
    public final boolean validate(Object value) {
        String s = (String) value;
        // static read; initializes the owning class if needed
        Function3<String, JSONObject, EvalEnvironment, String> reader = StringReaders.READER;
        // A null value is rejected here; after that "" gives false and "s" gives true.
        Intrinsics.checkNotNullParameter(s, "it");
        return s.length() >= 1;
    }
}
