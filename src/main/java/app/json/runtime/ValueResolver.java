package app.json.runtime;

// Receives the errors met while reading a field; the reader then falls back to its default.
public interface ValueResolver {
    /**
     * key identifies the field whose read failed; e is the cause.
     */
    void report(String key, Exception e);
}
