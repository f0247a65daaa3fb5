package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class SelectTemplate {
    /**
     * Named COMPANION in upper case, unlike the model classes' Companion.
     */
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }
}
