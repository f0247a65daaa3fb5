package app.ads;

import app.common.RemoteConfig;

/**
 * The ad units. The names in each group below are the placements of one unit, so what a caller
 * loads or checks under one name is what another shows under its own. init() rebuilds them from
 * the remote config.
 */
public class AdUnitIds {
    public static final String DEFAULT_INTERSTITIAL = "interstitial-main";
    public static final String DEFAULT_REWARD = "rewarded-main";
    public static final String DEFAULT_BANNER = "banner-main";
    public static final String DEFAULT_SPLASH = "splash-main";

    /**
     * After init every name in a group holds the same string. Assigning one field later does not
     * change the others.
     */
    public static String interstitialId, interstitialIdAlt, interstitialPlacement, defaultInterstitialId,
            preloadInterstitialId, fallbackInterstitialId, shopInterstitial, FINISH_INTERSTITIAL,
            WATERMARK_INTERSTITIAL, SWITCH_INTERSTITIAL, playPlacement;
    public static String rewardId, rewardIdAlt, rewardPlacement, rewardPlacementId, rewardPreloadPlacement,
            picReward, shopReward, REWARDED_VIDEO, SECONDARY_REWARDED;
    public static String bannerId;
    public static String defaultId, fullScreenId;

    // Yandex units, used when PackageUtils.isRussia.
    public static String russiaInterstitialId = "R-M-interstitial-1", interstitialRussiaId = russiaInterstitialId;
    public static String russiaRewardId = "R-M-rewarded-1";
    public static String russiaSplashId = "R-M-splash-1";
    public static String bannerRussiaId = "R-M-banner-1";

    static {
        // Runs once, on first use of the class, so RemoteConfig.getInstance() must already work by
        // then. Call init() again to pick up new config.
        init();
    }

    public static void init() {
        RemoteConfig config = RemoteConfig.getInstance();
        // Only null falls back to the default; an empty id from the config is used as it is.
        String interstitial = config.interstitialId != null ? config.interstitialId : DEFAULT_INTERSTITIAL;
        interstitialId = interstitialIdAlt = interstitialPlacement = defaultInterstitialId = preloadInterstitialId
                = fallbackInterstitialId = shopInterstitial = FINISH_INTERSTITIAL = WATERMARK_INTERSTITIAL
                = SWITCH_INTERSTITIAL = playPlacement = interstitial;
        String reward = config.rewardId != null ? config.rewardId : DEFAULT_REWARD;
        rewardId = rewardIdAlt = rewardPlacement = rewardPlacementId = rewardPreloadPlacement = picReward
                = shopReward = REWARDED_VIDEO = SECONDARY_REWARDED = reward;
        bannerId = config.bannerId != null ? config.bannerId : DEFAULT_BANNER;
        // The splash id fills both defaultId and fullScreenId. init never touches the Yandex ids.
        defaultId = fullScreenId = config.splashId != null ? config.splashId : DEFAULT_SPLASH;
    }
}
