package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidator112 implements TypeHelper {
    public static final NonEmptyStringValidator112 INSTANCE = new NonEmptyStringValidator112();

    @Override // app.core.parsing.validators.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        DurationValue instance = DurationValue.INSTANCE;
        // Length one or more passes, length zero fails; non-String input throws
        // ClassCastException.
        return str.length() >= 1;
    }
}
