/*
 * Gson adapter for doubles that reads leniently and writes plain JSON numbers.
 */
package com.calvofen.mylibrary.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class DoubleConverter implements JsonSerializer, JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return readDouble(json);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((Double) src);
    }

    public Double readDouble(JsonElement json) throws JsonParseException {
        try {
            // Blank or "null" text yields 0 rather than an error; elements with no string form
            // throw here, are ignored, and fall through to getAsDouble.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return 0D;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            // Only number-format failures are wrapped, e.g. "abc"; other exceptions from
            // getAsDouble propagate unchanged.
            throw new JsonSyntaxException(e);
        }
    }

    public JsonElement toJsonElement(Double value) {
        return new JsonPrimitive(value);
    }
}
