package app.dialog;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.os.CountDownTimer;

import app.shop.AdManager;
import com.telmevia.coloringbook.AppSwitchManager;
import app.ads.AdUnitIds;

/**
 * Fills the TimedPopup progress bar and, when time runs out, shows an interstitial or dismisses
 * the popup.
 */
public class ProgressCountDownTimer extends CountDownTimer {
    public final TimedPopup dialog;

    public ProgressCountDownTimer(TimedPopup timedDialog, long j, long j2) {
        super(j, j2);
        this.dialog = timedDialog;
    }

    @Override
    public void onFinish() {
        TimedPopup timedDialog = this.dialog;
        if (AdManager.isInterstitialReady(AdUnitIds.interstitialId)) {
            // only show the ad while the dialog's activity is in front
            if (AppSwitchManager.instance.resumedActivity == timedDialog.activity) {
                // Ad switching is turned off before showing; the popup stays open until its ad
                // listener dismisses it.
                AdRunEnvironment.setAdSwitchEnable(false);
                AdManager.showInterstitial(timedDialog.activity, AdUnitIds.interstitialId, timedDialog.adListener);
                return;
            }
            timedDialog.dismiss();
            return;
        }
        timedDialog.dismiss();
    }

    @Override
    public void onTick(long j) {
        TimedPopup timedDialog = this.dialog;
        // The bar counts up as time runs down: with 3000 total and 1000 left it shows 2000.
        timedDialog.progressBar.setProgress((int) (((long) timedDialog.totalTicks) - j));
    }
}
