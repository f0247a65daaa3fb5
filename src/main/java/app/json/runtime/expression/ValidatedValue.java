package app.json.runtime.expression;

// A field value that was read and passed its type check.
public class ValidatedValue<T> {
    public final T value;

    /**
     * Holds the value as given; the type check happens before construction.
     */
    public ValidatedValue(T value) {
        this.value = value;
    }
}
