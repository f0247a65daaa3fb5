package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class FormatModel {
    /**
     * Typed as its own nested Companion, not as a shared companion type.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
