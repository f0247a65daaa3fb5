package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class IndicatorTemplate {
    /**
     * Holds its own CompanionBase instance rather than sharing CompanionBase.INSTANCE.
     */
    public static final CompanionBase COMPANION = new CompanionBase();
}
