// Stand-in for Google datatransport (not served here; obfuscated name): a function that may throw.
package b.j.b.c.i;

public interface b_2<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input) throws TException;
}
