package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class DescriptorModel {
    /**
     * The field named Companion holds a DescriptorModel, not a separate companion type.
     */
    public static final DescriptorModel Companion = new DescriptorModel();
}
