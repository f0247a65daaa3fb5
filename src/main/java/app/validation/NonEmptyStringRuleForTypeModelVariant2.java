/*
 * Returns true for a non-null, non-empty String; TypeModel.Variant.Companion is read on each call
 * first, initializing Variant the first time.
 */
package app.validation;

import app.core.parsing.validation.TypeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringRuleForTypeModelVariant2 implements TypeHelper {
    public static final NonEmptyStringRuleForTypeModelVariant2 instance = new NonEmptyStringRuleForTypeModelVariant2();

    public NonEmptyStringRuleForTypeModelVariant2() {}

    @Override
    public final boolean validate(Object value) {
        // The cast runs before the static read, so a non-String value throws before Variant is
        // touched.
        String s = (String) value;
        // static read; initializes the owning class if needed
        TypeModel.Variant.Companion companion = TypeModel.Variant.Companion;
        Intrinsics.checkNotNullParameter(s, "it");
        return s.length() >= 1;
    }
}
