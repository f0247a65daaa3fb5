package app.dialog;

import android.coloring.tm.monetize.MediationCaller;

import app.media.util.AnalyticsLogger;

/**
 * Ad callback for the rewarded video of VideoRewardDialog.
 */
public class VideoAdListener extends MediationCaller {
    public final VideoRewardDialog dialog;

    public VideoAdListener(VideoRewardDialog videoRewardDialog) {
        this.dialog = videoRewardDialog;
    }

    @Override
    public void onAdClosed(String str, int i2) {
        super.onAdClosed(str, i2);
        // Only close code 1 grants the reward; other codes leave the dialog open.
        if (i2 == 1) {
            VideoRewardDialog videoRewardDialog = this.dialog;
            videoRewardDialog.rewarded = true;
            videoRewardDialog.dismiss();
        }
    }

    @Override
    public void onAdImpression(String str) {
        super.onAdImpression(str);
        // Logs every impression together with the ad's string.
        AnalyticsLogger.sendEventWithValue("video_impression", str);
    }
}
