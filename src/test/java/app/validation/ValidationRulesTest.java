/*
 * Calls three validation rules through their singleton fields and checks the boundary cases: an
 * empty list against a one-item list, one item against two, and an empty string against a single
 * space.
 */
package app.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

// The list and string rules, called as their users call them (through their INSTANCE).
public class ValidationRulesTest {
    @Test
    public void listRuleRejectsOnlyTheEmptyList() {
        // Only size zero is rejected; one item is enough.
        assertFalse(ListNotEmptyRule.INSTANCE.isValid(Collections.emptyList()));
        assertTrue(ListNotEmptyRule.INSTANCE.isValid(Collections.singletonList("a")));
    }

    @Test
    public void twoItemRuleRejectsASingleItem() {
        // This rule is reached through a lowercase instance field; a single item fails and two
        // pass.
        assertFalse(AtLeastTwoListRuleForLongDefaults.instance.isValid(Collections.singletonList("a")));
        assertTrue(AtLeastTwoListRuleForLongDefaults.instance.isValid(Arrays.asList("a", "b")));
    }

    @Test
    public void stringRuleRejectsOnlyTheEmptyString() {
        assertFalse(NonEmptyStringRuleForParsedValueReaders1.instance.validate(""));
        // A single space passes, so the rule checks length only and does not trim.
        assertTrue(NonEmptyStringRuleForParsedValueReaders1.instance.validate(" "));
    }
}
