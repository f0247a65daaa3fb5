/*
 * A TypeHelper whose shared INSTANCE accepts only non-empty String values.
 */
package app.core.model;

import app.core.common.json.validation.TypeHelper;

public final class NonEmptyStringValidatorForZoneItemText implements TypeHelper {
    public static final NonEmptyStringValidatorForZoneItemText INSTANCE = new NonEmptyStringValidatorForZoneItemText();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        ZoneModel.Item.Companion dependency = ZoneModel.Item.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
        // Length is not trimmed, so " " passes and "" fails; null throws at the Kotlin check and a
        // non-String value at the cast.
        return str.length() >= 1;
    }
}
