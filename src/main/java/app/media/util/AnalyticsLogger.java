/*
 * Gathers unrelated static helpers. Analytics sends go to Analysis.get(). postDataResponse puts a
 * DataResponseEvent on the default EventBus, and MyArtsFragment reloads its lists on cmd 3.
 * deleteArtFiles removes a picture's folder recursively, then its MyArt record. The only state is
 * lastClickTime, a static shared by every caller, so one fast-click window covers all buttons at
 * once.
 */
package app.media.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import app.ads.util.AppUtils;
import app.art.save.ArtSaveDialog;
import app.db.BoxHelper;
import app.ui.callback.DeleteListener;

import com.telmevia.coloringbook.events.Analysis;
import com.telmevia.coloringbook.item.DataResponseEvent;
import com.telmevia.coloringbook.orm.MyArt;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

/**
 * The app's small shared helpers: analytics events (forwarded to Analysis), screen and
 * permission checks, and the per-picture file and record clean-up.
 */
public class AnalyticsLogger {
    /**
     * Starts at 0, so the first click after boot is always let through.
     */
    private static long lastClickTime;

    public static void sendEvent(String eventId) {
        Analysis.get().send(eventId);
    }

    public static void sendEventWithValue(String eventId, String value) {
        Analysis.get().send(eventId, value);
    }

    public static String stackTraceToString(Throwable t) {
        StringWriter writer = new StringWriter();
        // printStackTrace also writes the chained causes, so the string holds the whole chain.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static boolean isTablet(Context context) {
        // Only the size bits of screenLayout are compared. Large and xlarge count as a tablet;
        // small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether pictures may be saved: READ_MEDIA_IMAGES from API 33, WRITE_EXTERNAL_STORAGE before. */
    public static boolean checkStoragePermission(Context context, int requestCode) {
        String permission = Build.VERSION.SDK_INT >= 33
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public static void postDataResponse(int cmd) {
        EventBus.getDefault().post(new DataResponseEvent(cmd));
    }

    /** True for a click within 500 ms of the last one that was let through. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: with the last click at 1000, a click at 1300 returns true and leaves 1000 in
        // place. A click at 1600 returns false and stores 1600. Rejected clicks never extend the
        // window.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void showConfirmDialog(Activity activity, String itemId, boolean downloadMode, DeleteListener deleteListener) {
        new ArtSaveDialog(activity, itemId, downloadMode, deleteListener).show();
    }

    /** Removes a picture's progress: its folder under the files dir and its MyArt record. */
    public static void deleteArtFiles(Activity activity, String itemId) {
        // The folder is the files dir plus the item id. It is removed even when no record exists.
        deleteDir(new File(AppUtils.getFilesDirPath(activity), itemId));
        MyArt art = AppUtils.findArtByItemId(itemId);
        if (art != null) {
            BoxHelper.remove(art, MyArt.class);
        }
    }

    /**
     * Children go first, because File.delete fails on a folder that is not empty. listFiles is
     * null for a plain file or a missing path, which ends the recursion. Failed deletes are
     * ignored.
     */
    private static void deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        file.delete();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        // Each character is drawn uniformly from the 36 letters and digits. A length of 0 or less
        // gives an empty string.
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /** Opens the promoted app's store page; the tracking url is loaded in the dialog's web view. */
    public static void openTrackingLink(Context context, WebView webView, String packageName, String trackingUrl) {
        // Without a web view the tracking url is not loaded, but the store is still opened.
        if (webView != null) {
            webView.loadUrl(trackingUrl);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Needed because the context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
