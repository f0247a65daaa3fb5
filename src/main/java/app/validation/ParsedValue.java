package app.validation;

import org.json.JSONObject;

// Value that ParsedValueReaders.READER makes from a JSON object.
public final class ParsedValue {
    /**
     * Kept by reference; later changes to the object show through here.
     */
    public final JSONObject json;

    public ParsedValue(JSONObject json) {
        this.json = json;
    }
}
