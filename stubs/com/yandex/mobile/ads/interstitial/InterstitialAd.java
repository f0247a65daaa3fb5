// Stand-in for Yandex Mobile Ads (not served here): a loaded interstitial. No UI: show reports
// shown, impression, then dismissed, posted to the main thread.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.ImpressionData;

public class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Dismissed fires at once; the SDK waits for the user.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdShown();
                listener.onAdImpression(new ImpressionData() {});
                listener.onAdDismissed();
            }
        });
    }
}
