/*
 * Reacts to the rewarded ad that unlocks a picture in the art grid. When the ad closes with reward
 * 1, the item is recorded as watched, the entry is logged, usage is marked, and the painting
 * screen opens for itemId with the stored flag; otherwise a cancel event is sent. Load errors
 * request a new reward ad for the picture placement, and each impression is logged.
 */
package app.gallery.ui;

import android.coloring.tm.monetize.MediationCaller;

import app.ads.util.AppUtils;
import app.ads.AdUnitIds;
import app.media.util.AnalyticsLogger;
import app.media.util.UsageCounter;
import app.shop.AdManager;

public class RewardAdCallback extends MediationCaller {
    public final String itemId;
    public final ArtGridAdapter adapter;
    public final String flag;

    public RewardAdCallback(ArtGridAdapter artGridAdapter, String itemId, String flag) {
        super();
        this.adapter = artGridAdapter;
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public void onAdError(int code, String message) {
        super.onAdError(code, message);
        // Requests the same placement again right after a failure, so an ad may be loaded for a
        // later attempt.
        AdManager.loadRewardAdForPlacement(adapter.activity, AdUnitIds.picReward);
    }

    @Override
    public void onAdLoaded(String placementId) {
        super.onAdLoaded(placementId);
    }

    @Override
    public void onAdClosed(String placementId, int rewardItem) {
        super.onAdClosed(placementId, rewardItem);
        if(rewardItem == 1) {

            AppUtils.appendWatchedVideo(adapter.activity, itemId);
            AnalyticsLogger.sendEvent("enter_by_reward");
            UsageCounter.getInstance().mark(1);
            ArtGridAdapter.openPlayArea(adapter, itemId, this.flag, true);
        } else {
            AnalyticsLogger.sendEventWithValue("pic_video_cancel", AdUnitIds.picReward);
        }
    }

    @Override
    public void onAdImpression(String placementId) {
        super.onAdImpression(placementId);
        AnalyticsLogger.sendEventWithValue("pic_video_impression", AdUnitIds.picReward);
    }
}
