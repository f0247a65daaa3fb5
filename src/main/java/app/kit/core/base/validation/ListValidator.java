package app.kit.core.base.validation;

import java.util.List;

// A rule on a list value: true when the list may be used.
public interface ListValidator {
    /**
     * The raw List lets one rule accept lists of any element type.
     */
    boolean isValid(List list);
}
