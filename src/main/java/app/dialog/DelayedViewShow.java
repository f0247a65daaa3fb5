package app.dialog;

import android.view.View;

import app.ads.util.AppUtils;

/**
 * Pulses the given view for 2500 ms; the dialog argument is not kept.
 */
public class DelayedViewShow implements Runnable {
    public final View view;

    public DelayedViewShow(PolicyDialog policyDialog, View view2) {
        this.view = view2;
    }

    @Override
    public void run() {
        AppUtils.startPulseAnimation(this.view, 2500);
    }
}
