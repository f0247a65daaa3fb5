package app.validation;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): a line style of text
// decoration (underline, strike-through).
public enum gc0 {
    NONE,
    SINGLE
}
