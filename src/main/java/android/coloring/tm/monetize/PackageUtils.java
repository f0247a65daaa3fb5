package android.coloring.tm.monetize;

import android.content.Context;

public class PackageUtils {
    /** Set by the app at start when the network or SIM country is Russia: ads then go through Yandex. */
    public static boolean isRussia;

    public static int dp2px(Context context, int dp) {
        // The +0.5f rounds to the nearest pixel before truncating: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
