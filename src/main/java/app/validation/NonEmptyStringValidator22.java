package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidator22 implements TypeHelper {
    public static final NonEmptyStringValidator22 INSTANCE = new NonEmptyStringValidator22();

    @Override // app.core.parsing.validators.TypeHelper
    public final boolean isValid(Object obj) {
        String str = (String) obj;
        Transition instance = Transition.INSTANCE;
        // A zero-length string fails and any longer one passes; non-String input throws
        // ClassCastException.
        return str.length() >= 1;
    }
}
