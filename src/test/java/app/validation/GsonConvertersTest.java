/*
 * Registers IntConverter for Integer with Gson and checks that it reads quoted numbers, turns
 * empty text into 0, writes a bare number, and throws JsonSyntaxException on non-numeric text.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.calvofen.mylibrary.util.gson.IntConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;

// The gson converters registered with Gson, on good and bad input.
public class GsonConvertersTest {
    /**
     * Registered for Integer.class only.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Integer.class, new IntConverter()).create();

    @Test
    public void intConverterReadsNumbersAndEmptyText() {
        assertEquals(Integer.valueOf(7), gson.fromJson("\"7\"", Integer.class));
        // Empty text reads as 0, not null.
        assertEquals(Integer.valueOf(0), gson.fromJson("\"\"", Integer.class));
        // Writing gives the bare number 7, not a quoted string.
        assertEquals("7", gson.toJson(7, Integer.class));
    }

    @Test
    public void intConverterRejectsText() {
        // Non-numeric text surfaces as Gson's JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("\"seven\"", Integer.class));
    }
}
