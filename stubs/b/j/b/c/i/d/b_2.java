// Stand-in for Google datatransport (not served here; obfuscated name): an upload response; b is its
// redirect url, or null.
package b.j.b.c.i.d;

import java.net.URL;

public final class b_2 {
    public final URL b;

    public b_2(URL b) {
        this.b = b;
    }
}
