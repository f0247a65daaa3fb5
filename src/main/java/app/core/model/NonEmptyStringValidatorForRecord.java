/*
 * A TypeHelper whose shared INSTANCE accepts only non-empty String values.
 */
package app.core.model;

import app.core.common.json.validation.TypeHelper;

public final class NonEmptyStringValidatorForRecord implements TypeHelper {
    public static final NonEmptyStringValidatorForRecord INSTANCE = new NonEmptyStringValidatorForRecord();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        RecordModel.Companion dependency = RecordModel.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // Length is not trimmed, so " " passes and "" fails; a non-String value throws at the
        // cast.
        return str.length() >= 1;
    }
}
