/*
 * Wraps the mediation SDK's interstitial, splash and rewarded loads and shows, putting the
 * Russia-specific ad unit ids in place of the given ones whenever PackageUtils.isRussia is set.
 * The load methods attach listeners that forward events to the caller, reload after a close, and
 * retry failed loads against static counters. showInterstitial leaves its callback in the static
 * pendingCallback. The listener from the earlier load call delivers close and impression events
 * (and clicks, for splash) to that callback. So an interstitial must be loaded through this class
 * for its show callback to fire, and the close it delivers stamps lastAdTime, which gates
 * canShowInterstitial.
 */
package app.shop;

import android.app.Activity;
import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;
import android.content.Context;

import app.ads.util.AppUtils;

import mediation.config.AdConfig;
import app.ads.AdUnitIds;

import java.util.Objects;

public class AdManager {
    /**
     * Retry counters are shared by every load of the same kind. interstitialRetries resets to 0 on
     * any interstitial or splash load, so the 11-retry cap applies to one run of failures.
     */
    public static int interstitialRetries = 0;
    /**
     * Epoch millis of the last close delivered to pendingCallback; 0 until then, so the first
     * canShowInterstitial check passes the time gap.
     */
    public static long lastAdTime = 0;
    /**
     * Callback of the ad being shown, set by showInterstitial and cleared on close. Only one can
     * be pending; a second show replaces it.
     */
    public static MediationCaller pendingCallback = null;
    /**
     * Counts reward load retries in a row; a successful reward load resets it.
     */
    public static int rewardRetries = 0;
    public static int splashRetries = 0;

    /**
     * Returns true only when 10 seconds have passed since the last delivered close, the ad is
     * loaded and AppUtils.isPreLaunch is false for the context.
     */
    public static boolean canShowInterstitial(String adUnitId, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Objects.requireNonNull(AdConfig.getInstance());
        // at least 10 seconds since the last closed interstitial
        if ((currentTimeMillis - lastAdTime) / 1000 < 10) {
            return false;
        }
        // With isRussia set, adUnitId is ignored and the Russia interstitial id is checked
        // instead.
        if (PackageUtils.isRussia) {
            return isInterstitialReady(AdUnitIds.russiaInterstitialId) && !AppUtils.isPreLaunch(context);
        }
        return isInterstitialReady(adUnitId) && !AppUtils.isPreLaunch(context);
    }

    /**
     * Asks the mediation layer whether a rewarded ad is available for the id, or for the Russia
     * reward id when isRussia is set.
     */
    public static boolean isRewardReady(String adUnitId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isRewardedVideoAvailable(AdUnitIds.russiaRewardId);
        }
        return APIMediation.getIns().isRewardedVideoAvailable(adUnitId);
    }

    public static boolean isInterstitialReady(String adUnitId) {
        if (PackageUtils.isRussia) {
            return APIMediation.getIns().isInterstitialLoaded(AdUnitIds.russiaInterstitialId);
        }
        return APIMediation.getIns().isInterstitialLoaded(adUnitId);
    }

    /**
     * Same reloading load as preloadInterstitial, with no caller, but using the default
     * interstitial id.
     */
    public static void loadDefaultInterstitial(Activity activity) {
        if (PackageUtils.isRussia) {
            loadInterstitial(activity, AdUnitIds.russiaInterstitialId, true, null);
            return;
        }
        loadInterstitial(activity, AdUnitIds.defaultInterstitialId, true, null);
    }

    /**
     * With reload true it reloads after every close and retries on error. The same activity is reused
     * for all of these reloads.
     */
    public static void loadInterstitial(final Activity activity, final String adUnitId, final boolean reload, final MediationCaller mediationCaller) {
        // A null activity or a true isPreLaunch result skips the load, and with it any later
        // reload or retry chain.
        if (activity == null || AppUtils.isPreLaunch(activity)) {
            return;
        }
        APIMediation.getIns().loadInterstitial(activity, 0, adUnitId, new MediationCaller() {
            @Override
            public void onAdClosed(String adId, int result) {
                super.onAdClosed(adId, result);
                if (mediationCaller != null) {
                    mediationCaller.onAdClosed(adId, result);
                }
                // Only the caller given to showInterstitial gets this close; clearing it stops a
                // later close from reaching it again, and lastAdTime is stamped only here.
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed(adId, result);
                    lastAdTime = System.currentTimeMillis();
                    pendingCallback = null;
                }
                if (reload) {
                    // Reloads with the id the mediation layer reports, not adUnitId.
                    AdManager.loadInterstitial(activity, adId, true, mediationCaller);
                }
            }

            @Override
            public void onAdLoaded(String adId) {
                super.onAdLoaded(adId);
                // A successful load starts the retry budget over: after 5 failures and then a
                // load, the next run of failures again gets the full 11 retries.
                interstitialRetries = 0;
                if (mediationCaller != null) {
                    mediationCaller.onAdLoaded(adId);
                }
            }

            @Override
            public void onAdImpression(String adId) {
                super.onAdImpression(adId);
                MediationCaller callback = pendingCallback;
                if (callback != null) {
                    callback.onAdImpression(adId);
                }
            }

            @Override
            public void onAdError(int code, String message) {
                // The caller's onAdError fires only once the shared counter has passed 10, or at
                // the first error when reload is false.
                if (reload && interstitialRetries <= 10) {
                    interstitialRetries++;
                    // Retries reuse adUnitId, not a reported id, and start at once.
                    AdManager.loadInterstitial(activity, adUnitId, true, mediationCaller);
                } else if (mediationCaller != null) {
                    mediationCaller.onAdError(code, message);
                }
            }
        });
    }

    /**
     * Differs from loadDefaultInterstitial only in the non-Russia id, which is the preload
     * interstitial id.
     */
    public static void preloadInterstitial(Activity activity) {
        if (PackageUtils.isRussia) {
            loadInterstitial(activity, AdUnitIds.russiaInterstitialId, true, null);
            return;
        }
        loadInterstitial(activity, AdUnitIds.preloadInterstitialId, true, null);
    }

    /**
     * delay is only carried into retries, and each retry adds 2000, e.g. 0, 2000, 4000. Retries
     * share interstitialRetries with loadInterstitial.
     */
    public static void loadSplashAd(final Activity activity, String adUnitId, final int delay, final boolean reload, final MediationCaller mediationCaller) {
        if (activity == null || AppUtils.isPreLaunch(activity)) {
            return;
        }
        // The Russia id replaces adUnitId before requestedId is captured, so the reload and
        // retries keep using it.
        if (PackageUtils.isRussia) {
            adUnitId = AdUnitIds.russiaInterstitialId;
        }
        final String requestedId = adUnitId;
        APIMediation.getIns().loadSplashInterstitial(activity, 0, requestedId, new MediationCaller() {
            @Override
            public void onAdClosed(String adId, int result) {
                super.onAdClosed(adId, result);
                if (mediationCaller != null) {
                    mediationCaller.onAdClosed(adId, result);
                }
                if (pendingCallback != null) {
                    pendingCallback.onAdClosed(adId, result);
                    lastAdTime = System.currentTimeMillis();
                    pendingCallback = null;
                }
                if (reload) {
                    // Unlike loadInterstitial, the reload uses requestedId, the id asked for.
                    AdManager.loadSplashAd(activity, requestedId, delay, true, mediationCaller);
                }
            }

            @Override
            public void onAdLoaded(String adId) {
                super.onAdLoaded(adId);
                interstitialRetries = 0;
                if (mediationCaller != null) {
                    mediationCaller.onAdLoaded(adId);
                }
            }

            @Override
            public void onAdImpression(String adId) {
                super.onAdImpression(adId);
                MediationCaller callback = pendingCallback;
                if (callback != null) {
                    callback.onAdImpression(adId);
                }
            }

            // Clicks go only to the pending show callback, not to mediationCaller.
            @Override
            public void onAdClick() {
                MediationCaller callback = pendingCallback;
                if (callback != null) {
                    callback.onAdClick();
                }
            }

            @Override
            public void onAdError(int code, String message) {
                if (reload && interstitialRetries <= 10) {
                    interstitialRetries++;
                    AdManager.loadSplashAd(activity, requestedId, delay + 2000, true, mediationCaller);
                } else if (mediationCaller != null) {
                    mediationCaller.onAdError(code, message);
                }
            }
        });
    }

    /**
     * Loads a rewarded ad with no caller to notify; with reload true a failure retries up to 11
     * times on rewardRetries, after which errors are dropped.
     */
    public static void loadRewardAd(final Activity activity, final int delayMs, final boolean reload, final String adUnitId) {
        if (AppUtils.isPreLaunch(activity)) {
            return;
        }
        APIMediation.getIns().loadReward(adUnitId, delayMs, activity, new MediationCaller() {
            @Override
            public void onAdLoaded(String adId) {
                super.onAdLoaded(adId);
                rewardRetries = 0;
            }

            @Override
            public void onAdError(int errorCode, String message) {
                // Each retry keeps the same delayMs and id.
                if (reload && rewardRetries <= 10) {
                    rewardRetries++;
                    AdManager.loadRewardAd(activity, delayMs, true, adUnitId);
                }
            }
        });
    }

    /**
     * Preloads a reward for the placement with no delay and reloading on; a null activity does
     * nothing.
     */
    public static void loadRewardAdForPlacement(Activity activity, String adUnitId) {
        if (activity == null) {
            return;
        }
        if (PackageUtils.isRussia) {
            loadRewardAd(activity, 0, true, AdUnitIds.russiaRewardId);
            return;
        }
        loadRewardAd(activity, 0, true, adUnitId);
    }

    public static void showInterstitial(Activity activity, String adUnitId, MediationCaller mediationCaller) {
        // Stored before the show call so the load listener's close and impression events can reach
        // this caller.
        pendingCallback = mediationCaller;
        AdRunEnvironment.setAdSwitchEnable(false);
        if (PackageUtils.isRussia) {
            APIMediation.getIns().showInterstitial(activity, AdUnitIds.russiaInterstitialId);
        } else {
            APIMediation.getIns().showInterstitial(activity, adUnitId);
        }
    }

    /**
     * Unlike showInterstitial, the caller is wrapped here directly, so pendingCallback and
     * lastAdTime are not touched and errors are forwarded without a retry.
     */
    public static void showRewardAd(final Activity activity, String adUnitId, final MediationCaller mediationCaller) {
        if (PackageUtils.isRussia) {
            adUnitId = AdUnitIds.russiaRewardId;
        }
        AdRunEnvironment.setAdSwitchEnable(false);
        APIMediation.getIns().showReward(activity, adUnitId, new MediationCaller() {
            @Override
            public void onAdError(int code, String message) {
                if (mediationCaller != null) {
                    mediationCaller.onAdError(code, message);
                }
            }

            @Override
            public void onAdClosed(String adId, int result) {
                super.onAdClosed(adId, result);
                if (mediationCaller != null) {
                    mediationCaller.onAdClosed(adId, result);
                }
            }

            @Override
            public void onAdImpression(String adId) {
                super.onAdImpression(adId);
                if (mediationCaller != null) {
                    mediationCaller.onAdImpression(adId);
                    // After an impression the next reward is reloaded with delayMs=2000 under the
                    // reported id, but only when mediationCaller is non-null.
                    AdManager.loadRewardAd(activity, 2000, true, adId);
                }
            }
        });
    }
}
