// Stand-in for the Google Mobile Ads mediation test suite (not served here; obfuscated name): a debug event: its type and
// parameters.
package b.j.b.b.a.d.n;

import java.util.Map;

public interface b_2 {
    String a();

    Map<String, String> getParameters();
}
