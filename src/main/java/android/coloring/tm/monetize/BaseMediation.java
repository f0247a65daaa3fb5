/*
 * Contract that each ad network implements for APIMediation. Loads report through the given
 * BaseCaller, while interstitial and splash shows take only an activity and a unit id. isPad
 * carries APIMediation's large-screen check, and recycle lets a back end release what it holds.
 */
package android.coloring.tm.monetize;

import android.app.Activity;

/**
 * One ad network behind APIMediation (MediationAppLovin, YandexMediation).
 */
public interface BaseMediation {
    boolean isInterstitialLoaded(String adUnitId);

    void loadBanner(Activity activity, boolean isPad, int containerViewId, String adUnitId, BaseCaller caller);

    void loadInterstitial(Activity activity, String adUnitId, boolean isPad, BaseCaller caller);

    void loadReward(Activity activity, boolean isPad, String adUnitId, BaseCaller caller);

    void loadSplashInterstitial(Activity activity, String adUnitId, boolean isPad, BaseCaller caller);

    void recycle();

    void showInterstitial(Activity activity, String adUnitId);

    void showReward(Activity activity, String adUnitId, BaseCaller caller);

    void showSplashInterstitial(Activity activity, String adUnitId);
}
