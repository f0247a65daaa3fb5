package b.a.b.b.b.y1;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the text view binder
// (the decoration setters only check that it is there).
public final class c5 {
}
