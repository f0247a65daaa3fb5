/*
 * Converts dp to pixels with a cached screen density and rates colors as dark by weighted
 * brightness.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Color;

public class ColorUtils {

    // cached screen density, computed on first use
    public static float density;

    public static int dpToPx(Context context, float dp) {

        if (density > 0.0f) {
            return Math.round(dp * density);
        }

        // densityDpi 480 gives 3.0, so 10 dp becomes 30 px, and later calls reuse the cached
        // value.
        float screenDensity = context.getResources().getDisplayMetrics().densityDpi / 160.0f;
        density = screenDensity;
        return Math.round(dp * screenDensity);
    }

    public static boolean isDarkColor(int color) {

        // Pure white scores 255 here.
        return getLuminance(color) < 192.0d;
    }

    public static double getLuminance(int color) {

        // Alpha is ignored. Pure red scores about 76, so it counts as dark.
        return (Color.red(color) * 0.299d) + (Color.green(color) * 0.587d) + (Color.blue(color) * 0.114d);
    }
}
