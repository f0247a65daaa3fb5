// Stand-in for Yandex Mobile Ads (not served here): a loaded rewarded ad. No UI: show reports
// shown, impression, the reward, then dismissed, posted to the main thread.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.ImpressionData;

public class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Always rewards; the SDK rewards only a completed view.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShown();
                listener.onAdImpression(new ImpressionData() {});
                listener.onRewarded(new Reward() {});
                listener.onAdDismissed();
            }
        });
    }
}
