// Stand-in for the Google Mobile Ads mediation test suite (not served here; obfuscated name): device ids: the advertising id
// (read by e) and the hashed device id.
package b.j.b.b.a.d;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class c {
    private static String advertisingId;

    public static String b() {
        return advertisingId;
    }

    public static void e(Context context) {
        advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }

    public static String d(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            return String.format(Locale.US, "%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
