/*
 * Fetches the device's advertising ID from Google Play services on a background thread. Once the
 * task finishes, it stores the ID in AdIdHolder on the main thread.
 */
package app.media.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdIdFetchTask extends AsyncTask<Void, Void, String> {

    public final Context context;

    public AdIdFetchTask(Context c) {
        context = c;
    }

    @Override
    public String doInBackground(Void... params) {

        // Any failure is printed and leaves this empty string, which AdIdHolder then receives.
        String advertisingID = "";
        try {

            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingID = adInfo.getId();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return advertisingID;
    }

    @Override
    public void onPostExecute(String advertisingId) {
        AdIdHolder.advertisingId = advertisingId;
    }
}
