package app.core.json.values;

// A checked field value, under the name this package's readers use.
public class TypedValue<T> extends app.json.runtime.expression.ValidatedValue<T> {
    /**
     * Same as ValidatedValue in all but its name; it only forwards the value.
     */
    public TypedValue(T value) {
        super(value);
    }
}
