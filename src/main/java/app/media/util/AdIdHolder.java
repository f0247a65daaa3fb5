/*
 * Advertising ID written by AdIdFetchTask; it stays empty until that task finishes.
 */
package app.media.util;

public class AdIdHolder {

    public static String advertisingId = "";
}
