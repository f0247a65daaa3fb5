/*
 * Runs when the user confirms the video dialog opened by ArtGridAdapter, and picks how the item is
 * unlocked. A ready reward ad is shown with a RewardAdCallback. Failing that, a ready interstitial
 * is shown, and once it closes the item is stored through appendWatchedVideo and opened with
 * fromVideo set. If neither ad is ready, a cancellable loading dialog with a countdown is shown
 * instead. Whenever no reward ad was ready, both ad types are also requested for later.
 */
package app.gallery.ui;

import android.app.Activity;
import android.coloring.tm.monetize.MediationCaller;
import android.view.View;
import android.widget.TextView;

import app.ads.AdUnitIds;
import app.dialog.AdCountdownTimer;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog;
import app.media.util.AnalyticsLogger;
import app.media.util.UsageCounter;
import app.shop.AdManager;

import com.telmevia.coloringbook.events.Analysis;

import ive.kpop.coloring.paint.by.number.R;
import app.ads.util.AppUtils;

/**
 * Confirm action of the video dialog: shows a reward or interstitial ad,
 * or a loading dialog, before the item is opened.
 */
public class VideoUnlockCallback implements BaseDialog.OnConfirmListener {

    /**
     * Held so that the ad callbacks can open the item after the dialog is gone.
     */
    public final ArtGridAdapter adapter;
    public final String itemId;
    public final String flag;

    public VideoUnlockCallback(ArtGridAdapter adapter, String itemId, String flag) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public void onAction() {
        Analysis.get().send("pic_video_click", AdUnitIds.rewardPlacement);
        if(AdManager.isRewardReady(AdUnitIds.rewardPlacement)) {
            AdManager.showRewardAd(this.adapter.activity, AdUnitIds.rewardPlacement, new RewardAdCallback(this.adapter, this.itemId, this.flag));
        } else {

            if(AdManager.isInterstitialReady(AdUnitIds.interstitialPlacement)) {
                AdManager.showInterstitial(this.adapter.activity, AdUnitIds.interstitialPlacement, new MediationCaller() {
                    @Override
                    public void onAdClosed(String placement, int code) {
                        super.onAdClosed(placement, code);
                        // The id is stored before openPlayArea is called, and fromVideo true makes
                        // the src extra src_ad_video.
                        AppUtils.appendWatchedVideo(VideoUnlockCallback.this.adapter.activity, VideoUnlockCallback.this.itemId);
                        AnalyticsLogger.sendEvent("enter_by_reward");
                        UsageCounter.getInstance().mark(1);
                        ArtGridAdapter.openPlayArea(VideoUnlockCallback.this.adapter, VideoUnlockCallback.this.itemId, VideoUnlockCallback.this.flag, true);
                    }
                });
            } else {
                ArtGridAdapter adapter = this.adapter;
                String itemId = this.itemId;
                String flag = this.flag;
                Activity activity = adapter.activity;
                String placement = AdUnitIds.rewardPlacement;
                // Carries the adapter, id and flag into the loading dialog's callback.
                DialogCancelCallback cancelCallback = new DialogCancelCallback(adapter, itemId, flag);
                LoadingDialog dialog = new LoadingDialog(activity);
                dialog.show();
                dialog.setCancelable(true);
                dialog.callback = cancelCallback;
                TextView titleText = dialog.findViewById(R.id.np);
                if(titleText != null) {
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(R.string.video_loading);
                }

                TextView countdownText = dialog.findViewById(R.id.nr);
                countdownText.setVisibility(View.VISIBLE);
                // Runs for dialog.countdownSeconds in one-second ticks, e.g. 5 seconds gives a
                // 5000 ms timer; the started timer is kept on the dialog.
                AdCountdownTimer timer = new AdCountdownTimer(dialog, dialog.countdownSeconds * 1000, 1000L, countdownText, placement);
                dialog.timer = timer.start();
            }

            // Reached after either the interstitial or the loading dialog branch, so both ad types
            // are requested whenever no reward ad was ready.
            AdManager.preloadInterstitial(this.adapter.activity);
            AdManager.loadRewardAdForPlacement(this.adapter.activity, AdUnitIds.rewardPreloadPlacement);
        }
    }
}
