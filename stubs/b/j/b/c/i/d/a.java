// Stand-in for Google datatransport (not served here; obfuscated name): an upload request: url, body and
// api key.
package b.j.b.c.i.d;

import java.net.URL;

public final class a {
    public final URL a;
    public final Object b;
    public final String c;

    public a(URL a, Object b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
