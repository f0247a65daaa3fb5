package app.core.model;

// Model class; the validators read one of its static fields, which loads the class.
public final class StackModel {
    /**
     * A ModelCompanion instance; reading it is what initializes StackModel.
     */
    public static final ModelCompanion Companion = new ModelCompanion();
}
