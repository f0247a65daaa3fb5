package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidator32 implements TypeHelper {
    public static final NonEmptyStringValidator32 INSTANCE = new NonEmptyStringValidator32();

    @Override // app.core.parsing.validators.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        Pager.Defaults instance = Pager.Defaults.INSTANCE;
        // Length must be at least one; null throws NullPointerException, other types
        // ClassCastException.
        return str.length() >= 1;
    }
}
