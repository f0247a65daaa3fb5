/*
 * Validates that a String is non-empty after reading BooleanDefaults.DEFAULT_VALUE, a
 * ValidatedValue of Boolean, so BooleanDefaults is initialized before the null check and length
 * test.
 */
package app.validation;

import app.core.parsing.validation.TypeHelper;
import app.core.eval.value.ValidatedValue;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringRuleForBooleanDefaults implements TypeHelper {
    public static final NonEmptyStringRuleForBooleanDefaults instance = new NonEmptyStringRuleForBooleanDefaults();

    public NonEmptyStringRuleForBooleanDefaults() {}

    @Override
    public final boolean validate(Object value) {
        String s = (String) value;
        // static read; initializes the owning class if needed
        ValidatedValue<Boolean> defaultValue = BooleanDefaults.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(s, "it");
        // "" fails since 0 >= 1 is false; "true" passes.
        return s.length() >= 1;
    }
}
