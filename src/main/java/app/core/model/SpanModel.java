package app.core.model;

// Model class; the validators read one of its static fields, which loads the class.
public final class SpanModel {
    /**
     * SpanModel's own Companion type; the field and type names coincide.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
