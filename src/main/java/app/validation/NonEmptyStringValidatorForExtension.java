/*
 * Accepts only String values holding one or more characters; one shared INSTANCE serves every
 * caller.
 */
package app.validation;

import app.core.parsing.validators.TypeHelper;

public final class NonEmptyStringValidatorForExtension implements TypeHelper {
    public static final NonEmptyStringValidatorForExtension INSTANCE = new NonEmptyStringValidatorForExtension();

    @Override
    public final boolean isValid(Object value) {
        String str = (String) value;
        Extension instance = Extension.INSTANCE;
        // A null value throws NullPointerException here.
        return str.length() >= 1;
    }
}
