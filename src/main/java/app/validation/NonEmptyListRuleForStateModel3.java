/*
 * accepts a list only when it holds at least one element, through one shared stateless instance
 */
package app.validation;

import java.util.List;
import app.core.parsing.validation.ListValidator;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListRuleForStateModel3 implements ListValidator {
    public static final NonEmptyListRuleForStateModel3 instance = new NonEmptyListRuleForStateModel3();

    public NonEmptyListRuleForStateModel3() {}

    @Override
    public final boolean isValid(List list) {
        // static read; initializes the owning class if needed
        StateModel.Companion companion = StateModel.Companion;
        // comes after the static read, so StateModel is initialized even when a null list is
        // rejected here with an exception naming "it"
        Intrinsics.checkNotNullParameter(list, "it");
        return list.size() >= 1;
    }
}
