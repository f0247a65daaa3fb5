package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public static final class Entry {
        /**
         * Reading Entry.COMPANION initializes Entry alone. Registry.INSTANCE is not created.
         */
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }
}
