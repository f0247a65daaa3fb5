/*
 * Accepts a list only when it holds one or more elements, through one shared INSTANCE.
 */
package app.validation;

import app.core.parsing.validators.ListValidator;
import java.util.List;

public final class NonEmptyListValidatorForSlider implements ListValidator {
    public static final NonEmptyListValidatorForSlider INSTANCE = new NonEmptyListValidatorForSlider();

    @Override
    public final boolean isValid(List list) {
        // Reading Slider.Companion forces Slider's class initialization if still pending.
        Slider.Companion companion = Slider.Companion;
        // Size 0 gives false; a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
