package app.media.util;

import android.content.Context;
import android.graphics.Color;

public class ColorUtils {

    // cached screen density, computed on first use
    public static float density;

    public static int dpToPx(Context context, float f) {

        if (density > 0.0f) {
            return Math.round(f * density);
        }

        // densityDpi over the 160 baseline, e.g. 480 gives 3.0, so 8 dp becomes 24 px.
        float f2 = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        density = f2;
        return Math.round(f * f2);
    }

    public static boolean isDarkColor(int i) {

        // Pure white scores 255 here.
        return getLuminance(i) < 192.0d;
    }

    public static double getLuminance(int i) {

        return (Color.red(i) * 0.299d) + (Color.green(i) * 0.587d) + (Color.blue(i) * 0.114d);
    }
}
