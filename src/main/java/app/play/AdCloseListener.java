package app.play;

import com.telmevia.coloringbook.Launcher;

/** Runs after the splash ad was shown: the launch goes on to the tabs. */
public class AdCloseListener implements Runnable {
    public final Launcher launcher;

    public AdCloseListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Continues the launch once the splash ad is done.
        launcher.startLoading();
    }
}
