package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidator92 implements TypeHelper {
    public static final NonEmptyStringValidator92 INSTANCE = new NonEmptyStringValidator92();

    @Override // app.core.parsing.validators.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        ModelCompanion companion = Gallery.Companion;
        // Strings of length zero fail; non-String input throws ClassCastException, null throws
        // NullPointerException.
        return str.length() >= 1;
    }
}
