package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class SettingsModel {
    /**
     * The single instance, created when this class initializes.
     */
    public static final SettingsModel INSTANCE = new SettingsModel();
}
