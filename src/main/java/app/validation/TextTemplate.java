package app.validation;

// Model class; the validators read one of its static fields, which loads the class.
public final class TextTemplate {
    /**
     * Made once at class load; every reader gets this same instance.
     */
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    public static final class Range {
        /**
         * Range is a class of its own; reading this loads Range, not TextTemplate.
         */
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }
}
