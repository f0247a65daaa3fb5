/*
 * The popup, its ProgressCountDownTimer and adListener share durationMillis, progressBar and
 * activity. show() starts the timer, the timer's finish may show an interstitial with adListener,
 * and adListener closes the popup. onCreate requests an interstitial when none is ready, so one
 * may be loaded by the end of the countdown.
 */
package app.dialog;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.shop.AdManager;
import app.ads.AdUnitIds;
import ive.kpop.coloring.paint.by.number.R;

/**
 * Full-screen popup the back key cannot close, filling a progress bar over durationMillis
 * before an interstitial.
 */
public class TimedPopup extends BaseDialog {

    public SeekBar progressBar;
    public int durationMillis;
    public Activity activity;
    /**
     * Each callback dismisses 200 ms later, and only if the popup is still showing. Whichever of
     * impression or close runs second finds the popup gone and does nothing.
     */
    public final MediationCaller adListener = new MediationCaller() {
        @Override
        public void onAdClosed(String placementId, int code) {
            super.onAdClosed(placementId, code);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TimedPopup.this.isShowing()) {
                        TimedPopup.this.dismiss();
                    }
                }
            }, 200L);
        }

        @Override
        public void onAdImpression(String placementId) {
            super.onAdImpression(placementId);
            // After the ad has made an impression, the back key may also close the popup.
            TimedPopup.this.setCancelable(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TimedPopup.this.isShowing()) {
                        TimedPopup.this.dismiss();
                    }
                }
            }, 200L);
        }
    };

    public TimedPopup(Activity activity, int durationMillis) {
        super(activity);
        this.durationMillis = durationMillis;
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ar);
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (!AdManager.isInterstitialReady(AdUnitIds.interstitialId)) {
            AdManager.loadDefaultInterstitial(activity);
        }
        this.progressBar = findViewById(R.id.nq);
    }

    @Override
    public void show() {
        super.show();
        try {
            // super.show() has run onCreate by now, so progressBar is set; durationMillis is both the
            // bar max and the countdown in milliseconds.
            this.progressBar.setMax(this.durationMillis);
            // Each show() starts a new timer. At a 50 ms interval, a 3000 ms duration gives
            // roughly 60 ticks.
            new ProgressCountDownTimer(this, this.durationMillis, 50L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
