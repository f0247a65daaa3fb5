/*
 * Singleton list validator that accepts only non-empty lists; before checking the list, it reads
 * BooleanDefaults' DEFAULT_VALUE field, a ValidatedValue of Boolean, only to trigger class
 * initialization.
 */
package app.validation;

import java.util.List;
import app.core.parsing.validation.ListValidator;
import app.core.eval.value.ValidatedValue;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListRuleForBooleanDefaults1 implements ListValidator {
    public static final NonEmptyListRuleForBooleanDefaults1 instance = new NonEmptyListRuleForBooleanDefaults1();

    public NonEmptyListRuleForBooleanDefaults1() {}

    @Override
    public final boolean isValid(List list) {
        // static read; initializes the owning class if needed
        ValidatedValue<Boolean> defaultValue = BooleanDefaults.DEFAULT_VALUE;
        // Runs after the field read, so BooleanDefaults is initialized even when a null list
        // arrives and this call throws.
        Intrinsics.checkNotNullParameter(list, "it");
        // An empty list yields false; a list of one or more elements yields true.
        return list.size() >= 1;
    }
}
