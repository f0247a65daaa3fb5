/*
 * Gson adapter that reads any JSON primitive as text and writes null strings as empty strings.
 */
package com.calvofen.mylibrary.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringConverter implements JsonSerializer, JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return readString(json);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        return toJsonElement((String) src);
    }

    public String readString(JsonElement json) throws JsonParseException {
        // Numbers and booleans come back as their text, e.g. 12 becomes "12"; arrays, objects and
        // JSON null throw IllegalStateException.
        return json.getAsJsonPrimitive().getAsString();
    }

    public JsonElement toJsonElement(String value) {
        if (value == null) {
            // A null value is written as an empty string, so it reads back as "" rather than null.
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(value);
    }
}
