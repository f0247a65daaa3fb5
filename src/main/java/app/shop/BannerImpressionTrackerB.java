/*
 * Sends the ad_banner_impression analytics event for each impression the mediation layer reports,
 * after running the base MediationCaller handling.
 */
package app.shop;

import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.events.Analysis;

public class BannerImpressionTrackerB extends MediationCaller {
    @Override
    public void onAdImpression(String adUnitId) {
        super.onAdImpression(adUnitId);
        Analysis.get().send("ad_banner_impression");
    }
}
