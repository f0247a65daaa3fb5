/*
 * Singleton list validator that accepts only non-empty lists, reading PagerTemplate's companion
 * field before each size check.
 */
package app.validation;

import app.core.common.parse.validation.ListValidator;
import java.util.List;

public final class NonEmptyListCheckForPagerTemplate1 implements ListValidator {
    public static final NonEmptyListCheckForPagerTemplate1 INSTANCE = new NonEmptyListCheckForPagerTemplate1();

    @Override
    public final boolean isValid(List list) {
        // reading the static field initializes the owning class
        CompanionBase unused = PagerTemplate.COMPANION;
        // An empty list yields false and a one-element list true; a null list throws
        // NullPointerException here.
        return list.size() >= 1;
    }
}
