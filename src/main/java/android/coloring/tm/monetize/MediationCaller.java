package android.coloring.tm.monetize;

/**
 * BaseCaller whose callbacks do nothing; callers override the ones they need.
 */
public class MediationCaller implements BaseCaller {
    @Override
    public void onAdLoaded(String adUnitId) {
    }

    @Override
    public void onAdImpression(String adUnitId) {
    }

    @Override
    public void onAdClosed(String adUnitId, int result) {
    }

    @Override
    public void onAdError(int code, String message) {
    }

    /**
     * Not part of BaseCaller, so a back end holding only a BaseCaller cannot call it.
     */
    public void onAdClick() {
    }
}
