package app.json.runtime;

// Environment the field readers run in: it carries the resolver that errors are reported to.
public class EvalEnvironment {
    public final ValueResolver valueResolver;

    /**
     * The resolver is stored as given; null is not checked here.
     */
    public EvalEnvironment(ValueResolver valueResolver) {
        this.valueResolver = valueResolver;
    }
}
