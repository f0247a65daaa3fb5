// Stand-in for Google UMP consent (not served here; obfuscated name): FormError, the error handed to
// the failure listener.
package b.j.b.f;

public class e {
    private final String message;

    public e(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
