/*
 * Countdown that drives a TimedPopup. Each tick moves the bar to the elapsed time, and the finish
 * either shows an interstitial or closes the popup.
 */
package app.dialog;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.os.CountDownTimer;

import app.shop.AdManager;
import com.telmevia.coloringbook.AppSwitchManager;
import app.ads.AdUnitIds;

public class ProgressCountDownTimer extends CountDownTimer {
    public final TimedPopup dialog;

    public ProgressCountDownTimer(TimedPopup timedPopup, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = timedPopup;
    }

    @Override
    public void onFinish() {
        TimedPopup timedPopup = this.dialog;
        // When the ad is skipped, both branches dismiss the popup directly. When the ad is shown,
        // the popup stays open, and TimedPopup.adListener dismisses it after the ad reports an
        // impression or a close.
        if (AdManager.isInterstitialReady(AdUnitIds.interstitialId)) {
            // only show the ad while the dialog's activity is in front
            if (AppSwitchManager.instance.resumedActivity == timedPopup.activity) {
                AdRunEnvironment.setAdSwitchEnable(false);
                AdManager.showInterstitial(timedPopup.activity, AdUnitIds.interstitialId, timedPopup.adListener);
                return;
            }
            timedPopup.dismiss();
            return;
        }
        timedPopup.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimedPopup timedPopup = this.dialog;
        // Progress is elapsed time. For example, with durationMillis 3000 and 1950 ms left, the
        // bar is set to 1050 out of a maximum of 3000.
        timedPopup.progressBar.setProgress((int) (timedPopup.durationMillis - millisUntilFinished));
    }
}
