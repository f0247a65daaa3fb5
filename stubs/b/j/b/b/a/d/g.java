// Stand-in for the Google Mobile Ads mediation test suite (not served here; obfuscated name): the suite's state: the app
// id, the application context and the network/adapter data store.
package b.j.b.b.a.d;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapterDataStore;

public class g {
    public static String i;
    public static NetworkAdapterDataStore e;
    public static Context context;

    public static Context a() {
        return context;
    }
}
