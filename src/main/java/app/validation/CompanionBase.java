package app.validation;

// Shared marker type of the template classes' companion objects.
public class CompanionBase {
    /**
     * The templates each create a fresh CompanionBase rather than reusing this instance.
     */
    public static final CompanionBase INSTANCE = new CompanionBase();
}
