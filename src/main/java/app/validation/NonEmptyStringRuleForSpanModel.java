package app.validation;

import app.kit.core.base.validation.TypeHelper;

/**
 * Stateless; reuse INSTANCE. Rejects only the empty string.
 */
public final class NonEmptyStringRuleForSpanModel implements TypeHelper {
    public static final NonEmptyStringRuleForSpanModel INSTANCE = new NonEmptyStringRuleForSpanModel();

    @Override
    public final boolean isValid(Object value) {
        // A non-String argument throws ClassCastException here, before SpanModel is touched.
        String str = (String) value;
        // touching the owner's static field initializes its class
        SpanModel.Companion companion = SpanModel.Companion;
        // "" fails and "a" passes. Null survives the cast and throws NullPointerException on
        // length.
        return str.length() >= 1;
    }
}
