package app.dialog;

import app.ads.util.AppUtils;

/**
 * Starts a 3000 ms pulse on the LoadingDialog2 card view.
 */
public class DelayedTitleShow implements Runnable {
    public final LoadingDialog2 dialog;

    public DelayedTitleShow(LoadingDialog2 loadingDialog2) {
        this.dialog = loadingDialog2;
    }

    @Override
    public void run() {
        AppUtils.startPulseAnimation(this.dialog.cardView, 3000);
    }
}
