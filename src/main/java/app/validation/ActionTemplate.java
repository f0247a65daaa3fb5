package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class ActionTemplate {
    /**
     * Read by NonEmptyListCheckForActionTemplate to load this class.
     */
    public static final CompanionBase COMPANION = new CompanionBase();

    public static final class MenuItem {
        /**
         * Both MenuItem list checks read this field; that loads MenuItem but not the outer
         * ActionTemplate.
         */
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }

    public static final class Target {
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }
}
