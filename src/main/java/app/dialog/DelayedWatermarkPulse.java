/*
 * Runnable that VideoWatermarkDialog posts one second after onCreate. When it runs, it hands the
 * dialog's cardView and 2000 to AppUtils.startPulseAnimation.
 */
package app.dialog;

import app.ads.util.AppUtils;

public class DelayedWatermarkPulse implements Runnable {
    public final VideoWatermarkDialog dialog;

    public DelayedWatermarkPulse(VideoWatermarkDialog videoWatermarkDialog) {
        this.dialog = videoWatermarkDialog;
    }

    @Override
    public void run() {
        AppUtils.startPulseAnimation(this.dialog.cardView, 2000);
    }
}
