/*
 * Release handler for VideoRewardDialog's card. If a rewarded video is ready, it shows it through
 * VideoAdListener. Otherwise it shows the fallback interstitial through RewardedAdCloseListener,
 * or a loading toast, and in both cases requests new interstitial and rewarded loads.
 */
package app.dialog;

import android.widget.Toast;

import app.shop.AdManager;
import app.touch.AdViewBinder;
import app.ads.AdUnitIds;
import ive.kpop.coloring.paint.by.number.R;

public final class WatchVideoAction implements AdViewBinder.OnReleaseListener {

    public final VideoRewardDialog dialog;

    public WatchVideoAction(VideoRewardDialog videoRewardDialog) {
        this.dialog = videoRewardDialog;
    }

    @Override
    public final void onRelease() {
        VideoRewardDialog videoRewardDialog = this.dialog;
        // Any exception from the ad calls is caught and discarded, and the press then has no
        // visible effect.
        try {
            if (!AdManager.isRewardReady(AdUnitIds.rewardId)) {
                // no rewarded video yet: fall back to an interstitial if one is ready
                if (AdManager.isInterstitialReady(AdUnitIds.fallbackInterstitialId)) {
                    // On this path any close grants the reward, while the rewarded-video path
                    // grants it only for close code 1.
                    AdManager.showInterstitial(videoRewardDialog.activity, AdUnitIds.fallbackInterstitialId, new RewardedAdCloseListener(videoRewardDialog));
                } else {
                    Toast.makeText(videoRewardDialog.activity, R.string.video_loading, Toast.LENGTH_SHORT).show();
                }
                AdManager.preloadInterstitial(videoRewardDialog.activity);
                AdManager.loadRewardAdForPlacement(videoRewardDialog.activity, AdUnitIds.rewardId);
                return;
            }
            AdManager.showRewardAd(videoRewardDialog.activity, AdUnitIds.rewardId, new VideoAdListener(videoRewardDialog));
        } catch (Exception e) {
        }
    }
}
