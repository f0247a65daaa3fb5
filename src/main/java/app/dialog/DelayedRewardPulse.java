/*
 * Runnable that VideoRewardDialog posts one second after creation. It passes the dialog's current
 * card view and 2000 to AppUtils.startPulseAnimation.
 */
package app.dialog;

import app.ads.util.AppUtils;

public class DelayedRewardPulse implements Runnable {
    public final VideoRewardDialog dialog;

    public DelayedRewardPulse(VideoRewardDialog videoRewardDialog) {
        this.dialog = videoRewardDialog;
    }

    @Override
    public void run() {
        AppUtils.startPulseAnimation(this.dialog.cardLayout, 2000);
    }
}
