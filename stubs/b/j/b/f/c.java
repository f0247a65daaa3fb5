// Stand-in for Google UMP consent (not served here; obfuscated name): ConsentInformation. There is
// no consent server: an update succeeds at once, reported to the success listener on the main
// thread.
package b.j.b.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c {
    /** Failure listener of requestConsentInfoUpdate. */
    public interface a {
        void onConsentInfoUpdateFailure(e formError);
    }

    /** Success listener of requestConsentInfoUpdate. */
    public interface b {
        void onConsentInfoUpdateSuccess();
    }

    public void requestConsentInfoUpdate(Activity activity, d params, final b onSuccess, a onFailure) {
        // Always succeeds, ignoring the activity and params.
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onConsentInfoUpdateSuccess());
    }
}
