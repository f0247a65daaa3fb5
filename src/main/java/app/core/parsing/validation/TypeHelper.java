package app.core.parsing.validation;

// A rule on a single value: true when the value may be used.
public interface TypeHelper {
    /**
     * This method is named validate, unlike isValid in the sibling TypeHelpers.
     */
    boolean validate(Object value);
}
