/*
 * Close callback for WatchVideoAction's fallback interstitial. Any close marks the
 * VideoRewardDialog as rewarded and dismisses it, and that dismiss then delivers the reward.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

public class RewardedAdCloseListener extends MediationCaller {
    public final VideoRewardDialog dialog;

    public RewardedAdCloseListener(VideoRewardDialog videoRewardDialog) {
        this.dialog = videoRewardDialog;
    }

    @Override
    public void onAdClosed(String placementId, int code) {
        super.onAdClosed(placementId, code);
        VideoRewardDialog videoRewardDialog = this.dialog;
        videoRewardDialog.rewarded = true;
        videoRewardDialog.dismiss();
    }
}
