package app.play;

import android.coloring.tm.monetize.Logger;

import com.telmevia.coloringbook.Launcher;

/** The consent information was updated; no consent form is shown from the launch screen. */
public class ConsentCallback implements b.j.b.f.c.b {
    public final Launcher launcher;

    public ConsentCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Only logged; the launch flow is not changed here.
        Logger.d("consent info updated");
    }
}
