package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class TextStyle {
    /**
     * The one instance, made when the class loads and shared by everyone.
     */
    public static final TextStyle INSTANCE = new TextStyle();
}
