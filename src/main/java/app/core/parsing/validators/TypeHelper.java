package app.core.parsing.validators;

// A rule on a single value: true when the value may be used.
public interface TypeHelper {
    /**
     * The value is any Object; the implementation picks which types pass.
     */
    boolean isValid(Object value);
}
