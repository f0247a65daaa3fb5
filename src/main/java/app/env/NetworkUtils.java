package app.env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telmevia.coloringbook.GameApp;

/**
 * Values about the device and the app that GameApp sets at start, read across the app.
 */
public class NetworkUtils {
    public static int sdkInt;
    public static int versionCode;
    /** Corner radius of the picture covers, in px (R.dimen.e5). */
    public static int cornerRadius;
    public static boolean isTablet;
    /** Columns of the theme grid: 3 on a tablet, 2 on a phone. */
    public static int spanCount = 2;
    /** Spacing of the tag 3 pictures that AllFactory inserts into the list. */
    public static int insertStep = 2;
    public static boolean softwareLayerFlag;
    /** Set when the user asked to share the app, so the share result is logged as an app share. */
    public static boolean appShare;

    /**
     * False before GameApp.instance is set, or when no connectivity service is available.
     */
    public static boolean isAvailable() {
        if (GameApp.instance == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) GameApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only a connected active network counts; no active network gives false.
        return info != null && info.isConnected();
    }
}
