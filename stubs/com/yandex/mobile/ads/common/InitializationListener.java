// Stand-in for Yandex Mobile Ads (not served here): SDK initialisation callback.
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
