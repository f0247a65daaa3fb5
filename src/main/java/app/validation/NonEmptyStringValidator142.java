package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidator142 implements TypeHelper {
    public static final NonEmptyStringValidator142 INSTANCE = new NonEmptyStringValidator142();

    @Override // app.core.parsing.validators.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        Video.Companion companion = Video.Companion;
        // Length must be at least one; non-String input throws ClassCastException before length()
        // is read.
        return str.length() >= 1;
    }
}
