/*
 * Accepts a list only when it has at least one element; INSTANCE is shared.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForVideo implements ListValidator {
    public static final NonEmptyListValidatorForVideo INSTANCE = new NonEmptyListValidatorForVideo();

    @Override
    public final boolean isValid(List list) {
        // Reading Video.Companion initializes Video first if it has not run yet.
        Video.Companion companion = Video.Companion;
        // An empty list gives false; null throws NullPointerException.
        return list.size() >= 1;
    }
}
