// Stand-in for AppLovin MAX (not served here): a rewarded ad, one object per ad unit. No UI and
// no network: loadAd reports a loaded ad; showAd reports displayed, the reward, then hidden, all
// posted to the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private MaxRewardedAdListener listener;
    /** The loaded ad not shown yet, or null. */
    private MaxAd ad;

    private MaxRewardedAd() {
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd();
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new MaxAd() {};
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /**
     * The placement is ignored here, while MAX reports it with the ad's impression.
     */
    public void showAd(String placement) {
        final MaxAd shown = ad;
        if (shown == null) {
            return;
        }
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(shown);
                listener.onRewardedVideoStarted(shown);
                listener.onRewardedVideoCompleted(shown);
                listener.onUserRewarded(shown, new MaxReward() {});
                listener.onAdHidden(shown);
            }
        });
    }
}
