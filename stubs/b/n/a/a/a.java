// Stand-in for an unidentified third-party SDK (obfuscated name, not served): GameApp starts it with
// the base context and an empty callback and ignores any failure. Starting it does nothing here.
package b.n.a.a;

import android.content.Context;

public class a {
    public static final c a_5 = new c();

    public static class c {
        public void a(Context context, d callback) {
        }
    }

    public abstract static class d {
    }
}
