// Stand-in for Google UMP consent (not served here; obfuscated name): ConsentRequestParameters, made
// by its builder d.a; a is the under-age-of-consent flag.
package b.j.b.f;

public class d {
    public final boolean a;

    public d(a builder) {
        this.a = builder.a;
    }

    public static class a {
        public boolean a;
    }
}
