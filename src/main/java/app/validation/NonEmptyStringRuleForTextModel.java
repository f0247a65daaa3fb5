/*
 * Non-empty String validation that reads TextModel.Companion first to initialize TextModel, then
 * rejects null and compares the length with 1.
 */
package app.validation;

import app.core.parsing.validation.TypeHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyStringRuleForTextModel implements TypeHelper {
    public static final NonEmptyStringRuleForTextModel instance = new NonEmptyStringRuleForTextModel();

    public NonEmptyStringRuleForTextModel() {}

    @Override
    public final boolean validate(Object value) {
        String s = (String) value;
        // static read; initializes the owning class if needed
        TextModel.Companion companion = TextModel.Companion;
        Intrinsics.checkNotNullParameter(s, "it");
        // "" fails; "t" passes.
        return s.length() >= 1;
    }
}
