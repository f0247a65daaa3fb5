/*
 * Singleton list validator that accepts only non-empty lists, reading DocumentModel's companion
 * field before each size check.
 */
package app.validation;

import app.kit.core.base.validation.ListValidator;
import java.util.List;

public final class NonEmptyListRuleForDocumentModel3 implements ListValidator {
    public static final NonEmptyListRuleForDocumentModel3 INSTANCE = new NonEmptyListRuleForDocumentModel3();

    @Override
    public final boolean isValid(List list) {
        // touching the owner's static field initializes its class
        SharedCompanion companion = DocumentModel.Companion;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
