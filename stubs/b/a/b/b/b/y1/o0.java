package b.a.b.b.b.y1;

import app.validation.xd0;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the base binder that
// gives an item's width and height in pixels.
public final class o0 {
    public int f(xd0 item) {
        return item.height;
    }

    public int g(xd0 item) {
        return item.width;
    }
}
