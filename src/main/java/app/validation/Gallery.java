package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class Gallery {
    /**
     * Holds its own ModelCompanion instance, created when the class is initialized.
     */
    public static final ModelCompanion Companion = new ModelCompanion();
}
