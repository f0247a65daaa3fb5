/*
 * Shows Yandex Mobile Ads banner, interstitial, splash interstitial and rewarded ads behind the
 * BaseMediation interface. loadBanner records a soft reference to the activity, the container and
 * the ad unit id, then banner() builds and loads a view and calls itself again 10 s after each
 * failed load. loadInterstitial and loadSplashInterstitial write the same loader and
 * mInterstitialAd fields, so either show method displays whichever ad loaded last. isLoadingAd and
 * isAdAvailable keep the splash path from starting a second request. A rewarded ad is stored at
 * load time but gets its event listener only in showReward, so reward and close events go to the
 * caller given when showing. recycle drops the banner state that banner() needs.
 */
package android.coloring.tm.monetize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.lang.ref.SoftReference;

@SuppressWarnings("ALL")
public class YandexMediation implements BaseMediation {
    /**
     * Set by loadBanner and nulled by recycle. banner() dereferences it on every attempt,
     * including delayed retries.
     */
    private SoftReference<Activity> activitySoftReference;
    @Nullable private RewardedAdLoader mRewardedAdLoader = null;
    private RewardedAd mRewardedAd;
    /**
     * Filled from findViewById in loadBanner, so the container with that id must be a
     * LinearLayout.
     */
    private LinearLayout mBannerParent;
    private boolean isPad;
    private String mBannerId;
    private BannerAdView mAdView;
    @Nullable private InterstitialAd mInterstitialAd = null;
    @Nullable private InterstitialAdLoader mInterstitialAdLoader = null;
    private boolean isEarnedReward = false;
    /**
     * Only loadSplashInterstitial sets this to true. The load success and failure callbacks of
     * both interstitial paths clear it.
     */
    public boolean isLoadingAd = false;

    private void banner() {
        try {
            // banner() needs loadBanner to have run first. It stops once the activity has been
            // collected or recycle has cleared the container.
            if (activitySoftReference.get() == null || mBannerParent == null) {
                return;
            }

            // Each attempt, retries included, builds a new view; the old one is destroyed here and
            // dropped from the container further down.
            if (mAdView != null) {
                mAdView.destroy();
            }
            mAdView = new BannerAdView(activitySoftReference.get());
            // The layout height is fixed at 60 dp converted to pixels, while the ad size requested
            // below is a sticky size based on the screen width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    PackageUtils.dp2px(activitySoftReference.get(), 60));
            mAdView.setLayoutParams(params);
            mAdView.setAdSize(getAdSize(activitySoftReference.get()));
            mAdView.setBannerAdEventListener(new BannerAdEventListener() {
                @Override
                public void onAdLoaded() {
                    Logger.d("BannerAdView onAdLoaded:" + mBannerId);
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    // Waits 10000 ms (10 s) and then rebuilds the whole banner through banner().
                    // Failures therefore keep retrying until a load succeeds or recycle clears the
                    // state. A retry after recycle hits the nulled reference and ends in the catch
                    // block without building a view.
                    new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                banner();
                            }
                        }
                        ,10000);
                    Logger.d("BannerAdView onAdFailedToLoad:" + mBannerId + adRequestError.getDescription());
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onLeftApplication() {
                }

                @Override
                public void onReturnedToApplication() {
                }

                @Override
                public void onImpression(@Nullable ImpressionData impressionData) {
                }
            });
            // Specify the ad unit ID.
            mAdView.setAdUnitId(mBannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Replace any previous banner in the container.
            if(mBannerParent == null)return;
            mBannerParent.removeAllViews();
            mBannerParent.addView(mAdView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private BannerAdSize getAdSize(Activity activity) {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // Converts the screen width to dp. For example, 1080 px at density 2.75 gives 392.7, which
        // rounds to 393 dp.
        int widthDp = Math.round(widthPixels / density);

        return BannerAdSize.stickySize(activity, widthDp);
    }

    /**
     * The completion listener is empty, so callers are not told when initialization finishes.
     */
    public static void init(Context appContext) {
        MobileAds.initialize(appContext, new InitializationListener() {
            @Override
            public void onInitializationCompleted() {
            }
        });
    }

    @Override
    public boolean isInterstitialLoaded(String adUnitId) {
        // True from a successful load until the ad is dismissed; the id argument is ignored.
        return mInterstitialAd != null;
    }

    @Override
    public void loadBanner(Activity activity, boolean isPad, int containerViewId, String adUnitId, BaseCaller caller) {
        // Each call replaces the stored reference, container and id, so later retries use the
        // latest values.
        activitySoftReference = new SoftReference<>(activity);

        this.isPad = isPad;
        mBannerId = adUnitId;
        mBannerParent = activitySoftReference.get().findViewById(containerViewId);
        banner();
    }

    @Override
    public void loadInterstitial(Activity activity, String unitId, boolean isPad, BaseCaller loadCaller) {
        try {
            SoftReference<Activity> activityRef = new SoftReference<>(activity);
            // A new loader replaces the one shared with the splash path. isLoadingAd is not
            // checked here, so this can run while a splash load is in flight, and its callbacks
            // clear that flag either way.
            mInterstitialAdLoader = new InterstitialAdLoader(activityRef.get());
            mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The ad was loaded successfully. Now you can show loaded ad.
                    mInterstitialAd = interstitialAd;
                    Logger.d("AppOpenAd loaded");
                    isLoadingAd = false;

                    mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                        @Override
                        public void onAdShown() {
                        }

                        @Override
                        public void onAdFailedToShow(@NonNull AdError adError) {
                        }

                        @Override
                        public void onAdDismissed() {
                            // A shown interstitial is spent: cleared before the caller may load
                            // the next one.
                            mInterstitialAd = null;
                            if (loadCaller != null) {
                                loadCaller.onAdClosed(unitId, 1);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression(@Nullable ImpressionData impressionData) {
                            if (loadCaller != null) {
                                loadCaller.onAdImpression(unitId);
                            }
                        }
                    });

                    // The caller is told only after the event listener is attached, so showing the
                    // ad right away still reports impression and dismissal.
                    if (loadCaller != null) {
                        loadCaller.onAdLoaded(unitId);
                        Logger.d("mInterstitialAd onAdSuccess:" + unitId);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    isLoadingAd = false;
                    if (loadCaller != null) {
                        // The caller gets code -1 with an empty message; the error description
                        // only reaches the log.
                        loadCaller.onAdError(-1, "");
                    }
                    Logger.d("mInterstitialAd onAdFailedToLoad:" + adRequestError.getDescription());
                }
            });

            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(unitId).build();
            mInterstitialAdLoader.loadAd(adRequestConfiguration);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadReward(Activity activity, boolean isPad, String unitId, BaseCaller loadCaller) {
        try {
            // Each call makes a new loader. On success mRewardedAd is replaced, and its event
            // listener is added later by showReward.
            mRewardedAdLoader = new RewardedAdLoader(activity);
            mRewardedAdLoader.setAdLoadListener(new RewardedAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    mRewardedAd = rewardedAd;
                    if (loadCaller != null) {
                        loadCaller.onAdLoaded(unitId);
                    }
                    Logger.d("mRewardedAd onAdLoaded:" + unitId);
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    if (loadCaller != null) {
                        loadCaller.onAdError(-1, adRequestError.getDescription());
                    }
                    Logger.d("mRewardedAd onAdFailedToLoad:" + unitId + adRequestError.getDescription());
                }
            });
            AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(unitId).build();
            mRewardedAdLoader.loadAd(adRequestConfiguration);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadSplashInterstitial(Activity activity, String unitId, boolean isPad, BaseCaller loadCaller) {
        // Loads only when no splash request is pending and no interstitial is waiting. Otherwise
        // it returns without calling loadCaller at all.
        if (!isLoadingAd && !isAdAvailable()) {
            SoftReference<Activity> activityRef = new SoftReference<>(activity);
            Logger.d("AppOpenAd loadSplashInterstitial");

            // Set before the request goes out, so a repeated call during the load is skipped.
            isLoadingAd = true;

            mInterstitialAdLoader = new InterstitialAdLoader(activityRef.get());
            mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The ad was loaded successfully. Now you can show loaded ad.
                    mInterstitialAd = interstitialAd;
                    Logger.d("AppOpenAd loaded");
                    isLoadingAd = false;

                    mInterstitialAd.setAdEventListener(new InterstitialAdEventListener() {
                        @Override
                        public void onAdShown() {
                        }

                        @Override
                        public void onAdFailedToShow(@NonNull AdError adError) {
                        }

                        @Override
                        public void onAdDismissed() {
                            // A shown interstitial is spent: cleared before the caller may load
                            // the next one.
                            mInterstitialAd = null;
                            if (loadCaller != null) {
                                loadCaller.onAdClosed(unitId, 1);
                            }
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression(@Nullable ImpressionData impressionData) {
                            if (loadCaller != null) {
                                loadCaller.onAdImpression(unitId);
                            }
                        }
                    });

                    if (loadCaller != null) {
                        loadCaller.onAdLoaded(unitId);
                        Logger.d("mInterstitialAd onAdSuccess:" + unitId);
                    }
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    isLoadingAd = false;
                    if (loadCaller != null) {
                        loadCaller.onAdError(-1, "");
                    }
                    Logger.d("AppOpenAd onAdError:" + adRequestError.getDescription());
                }
            });
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(unitId).build();
            mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }

    @Override
    public void recycle() {
        // Destroys the banner and drops the references; the view itself stays in the layout.
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
        activitySoftReference = null;
        mBannerParent = null;
    }

    @Override
    public void showInterstitial(Activity activity, String adUnitId) {
        // Ignores the id and shows whichever interstitial either load path stored last; without
        // one, nothing happens and no callback fires.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

    @Override
    public void showReward(Activity activity, String unitId, BaseCaller caller) {
        // Reset on every call so that a reward from an earlier show does not count for this one.
        isEarnedReward = false;
        if (mRewardedAd != null && activity != null) {
            // The listener is attached per show, so reward, impression and close events go to this
            // call's caller, not to the loadReward caller.
            mRewardedAd.setAdEventListener(new RewardedAdEventListener() {
                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdFailedToShow(@NonNull AdError adError) {
                    if (caller != null) {
                        caller.onAdError(-1, adError.getDescription());
                    }
                }

                @Override
                public void onAdDismissed() {
                    // A rewarded ad shows once: the next showReward reports it unavailable.
                    mRewardedAd = null;
                    if (caller != null) {
                        caller.onAdClosed(unitId, (isEarnedReward ? 1 : -1));
                    }
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpression(@Nullable ImpressionData impressionData) {
                    if (caller != null) {
                        caller.onAdImpression(unitId);
                    }
                }

                @Override
                public void onRewarded(@NonNull Reward reward) {
                    // Called when user is rewarded
                    isEarnedReward = true;
                }
            });
            mRewardedAd.show(activity);
        } else {
            // With no loaded ad or no activity, the caller gets code -1 and a message naming the
            // cause.
            if(activity == null){
                caller.onAdError(-1, "MediationAdMob:activity is null");
            }else {
                caller.onAdError(-1, "MediationAdMob:others");
            }
        }
    }

    @Override
    public void showSplashInterstitial(Activity activity, String adUnitId) {
        // Same path as showInterstitial: it shows the shared mInterstitialAd, however it was
        // loaded.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

    /**
     * True from a load until the ad is dismissed, so loadSplashInterstitial loads no second ad
     * while one is waiting to be shown.
     */
    private boolean isAdAvailable() {
        return mInterstitialAd != null;
    }
}
