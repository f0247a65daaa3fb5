/*
 * Feeds one JSON object to the object and double field readers and checks three outcomes for each:
 * a valid key gives its value, an absent key gives the shared default silently, and a key of the
 * wrong type or range also gives the default but its name is passed to the environment's error
 * callback. The reported list holds those names in order.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import app.json.runtime.EvalEnvironment;
import app.json.runtime.expression.ValidatedValue;

// The Kotlin field readers on a present, an absent and a malformed key.
public class FieldReadersTest {
    /**
     * Filled by the environment's error callback with each key that failed.
     */
    private final List<String> reported = new ArrayList<>();
    private final EvalEnvironment env = new EvalEnvironment((key, e) -> reported.add(key));

    @Test
    public void objectReaderFallsBackToItsDefault() throws Exception {
        JSONObject json = new JSONObject("{\"spacing\": {\"start\": 4}, \"bad\": 3}");

        assertEquals(4, SpacingFieldReader.INSTANCE.invoke("spacing", json, env).json.getInt("start"));
        // assertSame checks that the shared default instance is returned. An absent key is not
        // reported.
        assertSame(TemplateNode.defaultSpacing, SpacingFieldReader.INSTANCE.invoke("absent", json, env));
        // A number where an object is expected falls back to the default and is reported.
        assertSame(TemplateNode.defaultSpacing, SpacingFieldReader.INSTANCE.invoke("bad", json, env));
        assertEquals(List.of("bad"), reported);
    }

    @Test
    public void numberReaderChecksTypeAndRange() throws Exception {
        JSONObject json = new JSONObject("{\"alpha\": 0.5, \"text\": \"half\", \"negative\": -1}");

        // The delta of 0.0 requires exactly 0.5.
        assertEquals(0.5, DoubleFieldReader.INSTANCE.invoke("alpha", json, env).value, 0.0);
        ValidatedValue<Double> absent = DoubleFieldReader.INSTANCE.invoke("absent", json, env);
        assertSame(TemplateNode.defaultDouble, absent);
        assertSame(TemplateNode.defaultDouble, DoubleFieldReader.INSTANCE.invoke("text", json, env));
        // -1 is a number but out of range, so it is rejected like text.
        assertSame(TemplateNode.defaultDouble, DoubleFieldReader.INSTANCE.invoke("negative", json, env));
        // Order follows the calls: "text", then "negative"; "absent" is not in the list.
        assertEquals(List.of("text", "negative"), reported);
    }
}
