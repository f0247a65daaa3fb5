package app.play;

import android.coloring.tm.monetize.Logger;

/** The consent information could not be updated; the launch goes on without it. */
public class ConsentErrorListener implements b.j.b.f.c.a {
    /**
     * It holds no state, so one shared instance serves every request.
     */
    public static final ConsentErrorListener INSTANCE = new ConsentErrorListener();

    @Override
    public void onConsentInfoUpdateFailure(b.j.b.f.e formError) {
        // Only logged; the launch goes on without consent info.
        Logger.d("consent info update failed: " + formError.getMessage());
    }
}
