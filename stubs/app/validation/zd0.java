package app.validation;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): an item's changed
// property, passed to the binders that then rebind the item.
public final class zd0 {
}
