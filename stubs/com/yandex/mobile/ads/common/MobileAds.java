// Stand-in for Yandex Mobile Ads (not served here): SDK initialisation. No network; it completes at
// once and reports to its listener on the main thread.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationCompleted();
            }
        });
    }
}
