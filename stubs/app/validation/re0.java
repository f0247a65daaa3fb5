package app.validation;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): a transition trigger.
public enum re0 {
    STATE_CHANGE
}
