// Stand-in for the Google Mobile Ads mediation test suite (not served here): Gson adapter writing an
// AdFormat as its lower-case name and reading it back by name (null for an unknown name).
package com.google.android.ads.mediationtestsuite.utils;

import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public class AdFormatSerializer implements JsonSerializer<AdFormat>, JsonDeserializer<AdFormat> {
    @Override
    public JsonElement serialize(AdFormat src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.name().toLowerCase(Locale.US));
    }

    @Override
    public AdFormat deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String name = json.getAsString();
        for (AdFormat format : AdFormat.values()) {
            if (format.name().equalsIgnoreCase(name)) {
                return format;
            }
        }
        return null;
    }
}
