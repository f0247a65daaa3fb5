package app.core.common.expr.value;

// A checked field value, under the name this package's readers use.
public class ValidatedValue<T> extends app.json.runtime.expression.ValidatedValue<T> {
    /**
     * Only passes the value up and adds no check of its own.
     */
    public ValidatedValue(T value) {
        super(value);
    }
}
