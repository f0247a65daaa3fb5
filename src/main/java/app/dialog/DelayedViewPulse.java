/*
 * Runnable that PolicyDialog posts 500 ms after creation. It passes the accept view and 2500 to
 * AppUtils.startPulseAnimation.
 */
package app.dialog;

import android.view.View;

import app.ads.util.AppUtils;

public class DelayedViewPulse implements Runnable {
    public final View view;

    public DelayedViewPulse(PolicyDialog policyDialog, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        AppUtils.startPulseAnimation(this.view, 2500);
    }
}
