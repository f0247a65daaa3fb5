package app.validation;

// Shared marker type of the model classes' companion objects.
public class SharedCompanion {
    /**
     * Not final, unlike the models. This instance is separate from every model's.
     */
    public static final SharedCompanion Companion = new SharedCompanion();
}
