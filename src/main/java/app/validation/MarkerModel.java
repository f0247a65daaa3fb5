package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class MarkerModel {
    /**
     * Holds an instance of its own type rather than a companion.
     */
    public static final MarkerModel INSTANCE = new MarkerModel();
}
