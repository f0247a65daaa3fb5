package app.validation;

// Stand-in for a Yandex DivKit model class (obfuscated, not served): an item of a layout;
// its kind is its subclass (n: a container).
public class i90 {
    private final xd0 value;

    public i90(xd0 value) {
        this.value = value;
    }

    public xd0 a() {
        return value;
    }

    public static final class n extends i90 {
        public n(xd0 value) {
            super(value);
        }
    }
}
