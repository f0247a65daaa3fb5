/*
 * A TypeHelper whose shared INSTANCE accepts only non-empty String values.
 */
package app.core.model;

import app.core.common.json.validation.TypeHelper;

public final class NonEmptyStringValidatorForStackName implements TypeHelper {
    public static final NonEmptyStringValidatorForStackName INSTANCE = new NonEmptyStringValidatorForStackName();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        ModelCompanion dependency = StackModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // Length is not trimmed, so " " passes and "" fails; null throws at the Kotlin check and a
        // non-String at the cast.
        return str.length() >= 1;
    }
}
