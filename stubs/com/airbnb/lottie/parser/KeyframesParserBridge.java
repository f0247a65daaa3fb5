// Bridge into Lottie 4.2.2 (served library): KeyframesParser.parse and ValueParser are
// package-private there; this public class and interface let AppUtils' merged parser helpers call
// them. No parsing of its own.
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public final class KeyframesParserBridge {

    /** Lottie's ValueParser, made public (e.g. {@code ColorParser.INSTANCE::parse}). */
    public interface Parser<V> extends ValueParser<V> {
        @Override
        V parse(JsonReader reader, float scale) throws IOException;
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition,
            float scale, Parser<T> valueParser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, valueParser, multiDimensional);
    }
}
