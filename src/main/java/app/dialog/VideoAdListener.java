/*
 * Rewarded-video callback for VideoRewardDialog. A close with code 1 sets rewarded and dismisses,
 * which fires the reward callback; any other code leaves the dialog open. Each impression is
 * logged as video_impression with the placement id.
 */
package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

import app.media.util.AnalyticsLogger;

public class VideoAdListener extends MediationCaller {
    public final VideoRewardDialog dialog;

    public VideoAdListener(VideoRewardDialog videoRewardDialog) {
        this.dialog = videoRewardDialog;
    }

    @Override
    public void onAdClosed(String placementId, int code) {
        super.onAdClosed(placementId, code);
        if (code == 1) {
            VideoRewardDialog videoRewardDialog = this.dialog;
            videoRewardDialog.rewarded = true;
            videoRewardDialog.dismiss();
        }
    }

    @Override
    public void onAdImpression(String placementId) {
        super.onAdImpression(placementId);
        AnalyticsLogger.sendEventWithValue("video_impression", placementId);
    }
}
