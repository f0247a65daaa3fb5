package b.a.b.g.j;

// Stand-in for part of the Yandex DivKit SDK (its obfuscated internals, not served): the expression
// resolver that the view binders hand on to the binding helpers.
public interface e {
}
