package b.a.b.b.b.y1;

import b.a.b.b.b.y1.f6.q;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the slider binder;
// after a bound changed it redraws the slider.
public final class i4 {
    public final void c(q slider) {
        slider.invalidate();
    }
}
