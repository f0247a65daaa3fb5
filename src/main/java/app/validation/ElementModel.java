package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class ElementModel {
    /**
     * Holds its own SharedCompanion instance, created when the class is initialized.
     */
    public static final SharedCompanion Companion = new SharedCompanion();
}
