/*
 * Routes every ad call of the app to one BaseMediation back end, chosen from PackageUtils.isRussia
 * the first time it is needed, and runs each delayed load on the main thread through one Handler.
 * Interstitial, splash and rewarded loads are posted after delayMs, while banners and shows go to
 * the back end at once. For rewarded units the caller is wrapped so that a load adds the unit to
 * loadedRewards and an error or a show removes it. isRewardedVideoAvailable answers only from that
 * set. init starts the chosen network's SDK with the application context and then creates the back
 * end.
 */
package android.coloring.tm.monetize;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's one entry to the ad networks: Yandex when PackageUtils.isRussia, else AppLovin MAX.
 * It also keeps which rewarded units are loaded, since the networks can't be asked.
 */
public class APIMediation {
    /**
     * Eager singleton; getIns returns this one instance.
     */
    private static final APIMediation ins = new APIMediation();

    /**
     * Bound to the main looper, so every delayed load runs on the UI thread whichever thread asked
     * for it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Ids of rewarded units reported loaded that have not yet been shown or failed.
     */
    private final Set<String> loadedRewards = new HashSet<>();
    private BaseMediation mediation;

    public static APIMediation getIns() {
        return ins;
    }

    /**
     * Created on the first call and kept, so changing PackageUtils.isRussia afterwards does not
     * switch networks.
     */
    private BaseMediation mediation() {
        if (mediation == null) {
            mediation = PackageUtils.isRussia ? new YandexMediation() : new MediationAppLovin();
        }
        return mediation;
    }

    /**
     * Large and extra-large screen layouts count as a tablet; normal and small ones do not.
     */
    private static boolean isPad(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Starts the SDK of the same network that mediation() will pick, then creates that back end so
     * later calls reuse it.
     */
    public void init(Activity activity) {
        if (PackageUtils.isRussia) {
            YandexMediation.init(activity.getApplicationContext());
        } else {
            MediationAppLovin.init(activity.getApplicationContext());
        }
        mediation();
    }

    /**
     * Answers from loadedRewards only, never from the network: a unit counts as available from its
     * onAdLoaded until showReward or an onAdError.
     */
    public boolean isRewardedVideoAvailable(String adUnitId) {
        return loadedRewards.contains(adUnitId);
    }

    public boolean isInterstitialLoaded(String adUnitId) {
        return mediation().isInterstitialLoaded(adUnitId);
    }

    /**
     * delayMs goes to postDelayed, so even 0 defers the load to a later main-thread pass; the
     * tablet check is made when the load runs.
     */
    public void loadInterstitial(final Activity activity, int delayMs, final String adUnitId, final MediationCaller caller) {
        handler.postDelayed(() -> mediation().loadInterstitial(activity, adUnitId, isPad(activity), caller), delayMs);
    }

    public void loadSplashInterstitial(final Activity activity, int delayMs, final String adUnitId, final MediationCaller caller) {
        handler.postDelayed(() -> mediation().loadSplashInterstitial(activity, adUnitId, isPad(activity), caller), delayMs);
    }

    /**
     * Wraps caller so the availability set follows the back end's reports; the other callbacks
     * pass straight through.
     */
    public void loadReward(final String adUnitId, int delayMs, final Activity activity, final MediationCaller caller) {
        handler.postDelayed(() -> mediation().loadReward(activity, isPad(activity), adUnitId, new BaseCaller() {
            @Override
            public void onAdLoaded(String id) {
                // Recorded before the caller hears of it, so isRewardedVideoAvailable is already
                // true inside the caller's onAdLoaded.
                loadedRewards.add(id);
                caller.onAdLoaded(id);
            }

            @Override
            public void onAdImpression(String id) {
                caller.onAdImpression(id);
            }

            @Override
            public void onAdClosed(String id, int result) {
                caller.onAdClosed(id, result);
            }

            @Override
            public void onAdError(int code, String message) {
                // Cleared before forwarding, so the caller already sees the unit as unavailable
                // while it handles the error.
                loadedRewards.remove(adUnitId);
                caller.onAdError(code, message);
            }
        }), delayMs);
    }

    /**
     * Not delayed, and unlike the other loads it takes isPad from the caller instead of measuring
     * the screen.
     */
    public void showBanner(Activity activity, int containerViewId, boolean isPad, String adUnitId, MediationCaller caller) {
        mediation().loadBanner(activity, isPad, containerViewId, adUnitId, caller);
    }

    public void showInterstitial(Activity activity, String adUnitId) {
        mediation().showInterstitial(activity, adUnitId);
    }

    public void showSplashInterstitial(Activity activity, String adUnitId) {
        mediation().showSplashInterstitial(activity, adUnitId);
    }

    public void showReward(Activity activity, String adUnitId, MediationCaller caller) {
        // Dropped before the show starts, so one load makes a unit available for one show only; a
        // new loadReward must succeed to mark it again.
        loadedRewards.remove(adUnitId);
        mediation().showReward(activity, adUnitId, caller);
    }
}
