// Stand-in for an obfuscated animatable drawable interface (not served here): start, stop and
// isRunning, as android.graphics.drawable.Animatable declares them.
package b.i.a.a.a.b;

public interface f extends android.graphics.drawable.Animatable {
}
