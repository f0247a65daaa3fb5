package app.dialog;

import app.ads.util.AppUtils;

/**
 * Starts a 3000 ms pulse on the promotion dialog's card view.
 */
public class DelayedPromoPulse implements Runnable {
    public final PromoDialog dialog;

    public DelayedPromoPulse(PromoDialog promoDialog) {
        this.dialog = promoDialog;
    }

    @Override
    public void run() {
        // Reads cardView when it runs, so onCreate must have assigned it before posting.
        AppUtils.startPulseAnimation(this.dialog.cardView, 3000);
    }
}
