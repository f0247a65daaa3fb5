package app.validation;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): a font weight.
public enum tb0 {
    REGULAR,
    BOLD
}
