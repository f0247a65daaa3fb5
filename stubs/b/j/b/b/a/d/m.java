// Stand-in for the Google Mobile Ads mediation test suite (not served here; obfuscated name): the session: its id, the
// AdMob app id, the user agent suffix, and whether the app id is an Ad Manager one.
package b.j.b.b.a.d;

import java.util.UUID;

public class m {
    public static final String a = UUID.randomUUID().toString();
    private static m instance;
    public String c;
    public String e;

    public static synchronized m f() {
        if (instance == null) {
            instance = new m();
            instance.c = g.i;
        }
        return instance;
    }

    public static boolean b() {
        return g.i != null && g.i.startsWith("/");
    }
}
