package android.coloring.tm.monetize;

/**
 * Whether an app-switch ad may be shown when the app comes back: armed when the user leaves with
 * Home, cleared whenever the app itself shows an ad or opens a screen.
 */
public class AdRunEnvironment {
    /**
     * Process-wide and false at start, so nothing shows until the user first leaves.
     */
    private static boolean adSwitchEnable = false;

    public static void setAdSwitchEnable(boolean enable) {
        adSwitchEnable = enable;
    }

    public static boolean adSwitchEnable() {
        return adSwitchEnable;
    }
}
