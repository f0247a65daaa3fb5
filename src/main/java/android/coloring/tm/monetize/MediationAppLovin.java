/*
 * Shows AppLovin MAX banner, interstitial and rewarded ads behind the BaseMediation interface. The
 * static init selects the "max" mediation provider and starts the SDK, and each load method then
 * creates an SDK ad object whose listener forwards load, impression, close and error events to a
 * BaseCaller. The show methods act only when the SDK reports the ad ready. Rewarded ads span two
 * calls: showReward resets isEarnedReward and stores the caller, onUserRewarded sets the flag, and
 * onAdHidden turns it into close code 1 or -1. The splash methods do nothing for this network.
 */
package android.coloring.tm.monetize;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import ive.kpop.coloring.paint.by.number.R;

public class MediationAppLovin implements BaseMediation {
    private MaxInterstitialAd interstitialAd;
    private MaxAdView adView;
    /**
     * Static, so one caller is shared by every instance of this class. showReward sets it, and the
     * rewarded display, display-failed and hidden events read it, while load events use the caller
     * passed to loadReward.
     */
    private static BaseCaller mRewardCaller;
    private MaxRewardedAd rewardedAd;
    /**
     * Read only in onAdHidden to pick the close code, so it must be reset before each show.
     */
    private boolean isEarnedReward = false;
    private CountDownTimer bannerTimer;

    // Recycles the banner once one minute has passed.
    private void countDown() {
        bannerTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                recycle();
            }
        };
        bannerTimer.start();
    }

    /**
     * Sets the mediation provider before initializeSdk starts. The completion listener is empty,
     * so callers get no signal when initialization finishes.
     */
    public static void init(Context context){
        //appLovinSdk的初始化
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
    }

    private void loadBannerAd() {
        if (adView != null) {
            adView.loadAd();
        }
    }

    @Override
    public boolean isInterstitialLoaded(String adUnitId) {
        // Ignores the id and checks the single interstitial from the latest loadInterstitial; it
        // is false before any load.
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public void loadBanner(final Activity activity, final boolean isPad, int containerViewId, final String adUnitId, BaseCaller caller) {
        try {
            // Every call makes a new view and adds it to the container; a view from an earlier
            // call is taken out of its container and destroyed first.
            if (adView != null && adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            recycle();
            adView = new MaxAdView(adUnitId, activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    //重新加载横幅广告
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadBannerAd();
                        }
                    },50000);
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    adView.setVisibility(View.VISIBLE);
                    // Auto refresh starts only after the first successful load; recycle stops it
                    // before destroying the view.
                    adView.startAutoRefresh();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {}
                @Override
                public void onAdHidden(MaxAd ad) {}
                @Override
                public void onAdClicked(MaxAd ad) {}
                @Override
                public void onAdExpanded(MaxAd ad) {}
                @Override
                public void onAdCollapsed(MaxAd ad) {}
                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
            });
            // The height comes from the banner_height dimension resource, and the width fills the
            // container.
            int bannerHeight = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    bannerHeight);
            adView.setLayoutParams(params);
            // If the id matches no view, addView throws and the catch below swallows it, leaving a
            // view that was created but never loaded.
            ViewGroup bannerParent = activity.findViewById(containerViewId);
            bannerParent.addView(adView);
            loadBannerAd();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void loadInterstitial(Activity activity, final String adUnitId, boolean isPad, final BaseCaller caller) {
        // Each call replaces the interstitial, so isInterstitialLoaded and showInterstitial always
        // refer to the latest ad unit id.
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (caller != null) {
                    caller.onAdLoaded(adUnitId);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if(caller != null){
                    caller.onAdImpression(adUnitId);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error)
            {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (caller != null) {
                    // Interstitials have no reward, so the close code is always 1.
                    caller.onAdClosed(adUnitId, 1);
                }
            }

            @Override
            public void onAdClicked(final MaxAd ad)
            {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                if (caller != null) {
                    // The caller gets code -1 with an empty message; the SDK error text only
                    // reaches the log.
                    caller.onAdError(-1, "");
                    Logger.d("interstitialAd onAdError:" + adUnitId+", error:"+error.getMessage());
                }
            }
        });
        // Load the first ad
        interstitialAd.loadAd();
    }

    @Override
    public void loadReward(Activity activity, boolean isPad, final String adUnitId, final BaseCaller caller) {
        // The instance is looked up by ad unit id, and the listener set here carries this call's
        // load caller.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener(){
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Display failures go to the caller from showReward, not to the load caller.
                if (mRewardCaller != null) {
                    mRewardCaller.onAdError(-1, error.getMessage());
                }
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                if (caller != null) {
                    caller.onAdError(-1, error.getMessage());
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.d("onAdDisplayed:"+mRewardCaller);
                if (mRewardCaller != null) {
                    mRewardCaller.onAdImpression(adUnitId);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.d("onAdHidden："+mRewardCaller+", isEarnedReward:"+isEarnedReward);
                if (mRewardCaller != null) {
                    // For example, if the user closes the video before onUserRewarded fires, the
                    // flag is still false and the code is -1.
                    mRewardCaller.onAdClosed(adUnitId, (isEarnedReward ? 1 : -1));
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // Rewarded ad clicked
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (caller != null) {
                    caller.onAdLoaded(adUnitId);
                }
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                // Rewarded ad video started
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                // Rewarded ad video completed
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Rewarded ad displayed and user should get the reward
                isEarnedReward = true;
            }
        });


        rewardedAd.loadAd();
    }

    @Override
    public void loadSplashInterstitial(Activity activity, String adUnitId, boolean isPad, BaseCaller caller) {
    }

    /**
     * A second call does nothing because adView is nulled, and any SDK exception is printed and
     * swallowed.
     */
    @Override
    public void recycle() {
        try {
            if (adView != null) {
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
                adView.destroy();
                adView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showInterstitial(Activity activity, String adUnitId) {
        // If the ad is not ready, nothing is shown and no callback fires.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void showReward(Activity activity, String adUnitId, BaseCaller caller) {
        // The flag is reset and the caller stored even when the ad is not ready. In that case no
        // event follows, so the caller hears nothing.
        isEarnedReward = false;
        mRewardCaller = caller;
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd(adUnitId);
        }
    }


    @Override
    public void showSplashInterstitial(Activity activity, String adUnitId) {
    }
}
