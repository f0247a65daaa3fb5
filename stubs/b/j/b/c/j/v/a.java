// Stand-in for Google datatransport (not served here; obfuscated name): a retry strategy (no members
// are called).
package b.j.b.c.j.v;

public interface a<TInput, TResult> {
}
