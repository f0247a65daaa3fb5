// Stand-in for AppLovin MAX (not served here): a banner view. A plain FrameLayout with no content
// and no network; each loadAd reports a loaded ad on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    /**
     * The ad unit id is ignored here, while MAX loads ads for that unit.
     */
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(new MaxAd() {});
            }
        });
    }

    // The stand-in has one ad per loadAd, so there is nothing to refresh.
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
