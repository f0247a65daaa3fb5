/*
 * accepts a list only when it holds at least one element, through one shared stateless instance
 */
package app.validation;

import java.util.List;
import app.core.parsing.validation.ListValidator;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListRuleForTypeModel implements ListValidator {
    public static final NonEmptyListRuleForTypeModel instance = new NonEmptyListRuleForTypeModel();

    public NonEmptyListRuleForTypeModel() {}

    @Override
    public final boolean isValid(List list) {
        // static read; initializes the owning class if needed
        TypeModel model = TypeModel.INSTANCE;
        // comes after the static read, so TypeModel is initialized even when a null list is
        // rejected here with an exception naming "it"
        Intrinsics.checkNotNullParameter(list, "it");
        return list.size() >= 1;
    }
}
