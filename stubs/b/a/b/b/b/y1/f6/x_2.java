package b.a.b.b.b.y1.f6;

import android.view.MotionEvent;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): a touch-intercept
// listener: it takes every gesture made with at least the given number of pointers.
public final class x_2 {
    private final int minPointers;

    public x_2(int minPointers) {
        this.minPointers = minPointers;
    }

    public boolean a(MotionEvent event) {
        return event.getPointerCount() >= minPointers;
    }
}
