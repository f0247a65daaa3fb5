/*
 * A TypeHelper whose shared INSTANCE accepts only non-empty String values.
 */
package app.core.model;

import app.core.common.expression.value.ValidatedValue;
import app.core.common.json.validation.TypeHelper;

public final class NonEmptyStringValidatorForGridText implements TypeHelper {
    public static final NonEmptyStringValidatorForGridText INSTANCE = new NonEmptyStringValidatorForGridText();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        ValidatedValue<Boolean> dependency = GridModel.BOOLEAN_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // Length is not trimmed, so " " passes and "" fails; null throws at the Kotlin check, and
        // any non-String value throws at the cast.
        return str.length() >= 1;
    }
}
