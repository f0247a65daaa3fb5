package app.json.parser.fields;

import kotlin.jvm.functions.Function1;

// Type checks a converted field value must pass.
public final class ValidatorSets {
    public static final Function1<Object, Boolean> doubleValidator = value -> value instanceof Double;
    public static final Function1<Object, Boolean> expressionValidator = value -> true;
    public static final Function1<Object, Boolean> alwaysValid = value -> true;

    private ValidatorSets() {
    }
}
