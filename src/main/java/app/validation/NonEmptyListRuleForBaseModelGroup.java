/*
 * Singleton list validator that accepts only non-empty lists, reading the nested BaseModel.Group
 * companion field before checking the list for null and then for size.
 */
package app.validation;

import java.util.List;
import app.core.parsing.validation.ListValidator;
import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListRuleForBaseModelGroup implements ListValidator {
    public static final NonEmptyListRuleForBaseModelGroup instance = new NonEmptyListRuleForBaseModelGroup();

    public NonEmptyListRuleForBaseModelGroup() {}

    @Override
    public final boolean isValid(List list) {
        // static read; initializes the owning class if needed
        BaseModel.Group.Companion companion = BaseModel.Group.Companion;
        // Runs after the companion read, so class initialization still happens when a null list
        // arrives and this call throws.
        Intrinsics.checkNotNullParameter(list, "it");
        // An empty list yields false; a list of one or more elements yields true.
        return list.size() >= 1;
    }
}
