package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class Transition {
    /**
     * The one instance, made when the class loads and shared by everyone.
     */
    public static final Transition INSTANCE = new Transition();
}
