package android.coloring.tm.monetize;

/**
 * What a mediation back end reports about one ad unit. In onAdClosed, 1 means closed (with the
 * reward, for a rewarded ad) and -1 means closed without a reward.
 */
public interface BaseCaller {
    void onAdLoaded(String adUnitId);

    void onAdImpression(String adUnitId);

    void onAdClosed(String adUnitId, int result);

    /**
     * No unit id is passed, so a caller must know for itself which unit failed.
     */
    void onAdError(int code, String message);
}
