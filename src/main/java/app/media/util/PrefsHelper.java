/*
 * Reads and writes app settings through SharedPreferences instances cached per file name, so each
 * name is opened once per process. getPrefs is the shared entry point. Every accessor here passes
 * a null name and so uses the default file, "<package name>_preference". Writes go through commit,
 * which saves synchronously before returning.
 */
package app.media.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public final class PrefsHelper {

    /**
     * Keyed by file name; every access to this map in this class is inside synchronized(cache).
     */
    public static final HashMap<String, SharedPreferences> cache = new HashMap<>();

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context, null).getBoolean(key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent or the stored value is neither an int nor a parsable
     * string, e.g. "12" gives 12.
     */
    public static int getInt(Context context, String key, int defaultValue) {

        SharedPreferences preferences = getPrefs(context, null);

        try {
            // getInt throws ClassCastException when the key holds another type, which sends
            // control to the string fallback.
            return preferences.getInt(key, defaultValue);
        } catch (Exception e) {
            // the value may have been stored as a string
            try {
                String value = preferences.getString(key, null);
                // Integer.valueOf throws for a missing key (null) or text like "abc", and the
                // empty catch then falls through to defaultValue.
                return Integer.valueOf(value);
            } catch (Exception e1) {

            }
        }

        return defaultValue;
    }

    public static SharedPreferences getPrefs(Context c, String name) {
        // A null or empty name skips this branch and uses the default file below.
        if (!TextUtils.isEmpty(name)) {
            synchronized (cache) {
                SharedPreferences preferences = cache.get(name);
                if (preferences == null) {
                    preferences = c.getSharedPreferences(name, Context.MODE_PRIVATE);
                    cache.put(name, preferences);
                }

                return preferences;
            }
        }

        synchronized (cache) {
            String key = c.getPackageName() + "_preference";
            SharedPreferences preferences = cache.get(key);

            if (preferences == null) {
                preferences = c.getSharedPreferences(key, Context.MODE_PRIVATE);
                cache.put(key, preferences);
            }

            return preferences;
        }
    }

    public static String getString(Context context, String key) {
        return getPrefs(context, null).getString(key, null);
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        return getPrefs(context, null).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs(context, null).edit();
        edit.putBoolean(key, value);
        // Returns whether commit wrote the change to disk.
        return edit.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor edit = getPrefs(context, null).edit();
        edit.putString(key, value);
        edit.commit();
    }
}
