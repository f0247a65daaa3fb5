package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class Pager {
    /**
     * Reading Pager.Defaults.INSTANCE does not create this instance.
     */
    public static final Pager INSTANCE = new Pager();

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }
}
