/*
 * List rule that passes lists of two or more elements, such as [a, b], and fails [] or [a].
 */
package app.validation;

import java.util.List;
import app.core.parsing.validation.ListValidator;
import app.core.eval.value.ValidatedValue;
import kotlin.jvm.internal.Intrinsics;

public final class AtLeastTwoListRuleForLongDefaults implements ListValidator {
    public static final AtLeastTwoListRuleForLongDefaults instance = new AtLeastTwoListRuleForLongDefaults();

    public AtLeastTwoListRuleForLongDefaults() {}

    @Override
    public final boolean isValid(List list) {
        // static read; initializes the owning class if needed
        ValidatedValue<Long> defaultValue = LongDefaults.DEFAULT_VALUE;
        // Throws NullPointerException naming "it" on a null list; LongDefaults is already loaded
        // by then.
        Intrinsics.checkNotNullParameter(list, "it");
        return list.size() >= 2;
    }
}
