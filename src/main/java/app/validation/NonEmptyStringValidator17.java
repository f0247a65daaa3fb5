package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidator17 implements TypeHelper {
    public static final NonEmptyStringValidator17 INSTANCE = new NonEmptyStringValidator17();

    @Override // app.core.parsing.validators.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        Image.Companion companion = Image.Companion;
        // Passes strings of one or more characters; a non-String argument throws
        // ClassCastException.
        return str.length() >= 1;
    }
}
