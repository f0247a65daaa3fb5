package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class ContainerModel {

    /**
     * Only Slot has a companion; the outer class has no static field to read.
     */
    public static final class Slot {
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }
    }
}
