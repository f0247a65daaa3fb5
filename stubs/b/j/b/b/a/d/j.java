// Stand-in for the Google Mobile Ads mediation test suite (not served here; obfuscated name): the Gson type of an Ad Manager
// config response.
package b.j.b.b.a.d;

import com.google.android.ads.mediationtestsuite.dataobjects.AdManagerCLDResponse;
import com.google.gson.reflect.TypeToken;

public class j extends TypeToken<AdManagerCLDResponse> {
}
