/*
 * Mediation listener that sends the ad_banner_impression analytics event after the base handling
 * of each reported banner impression.
 */
package app.shop;

import android.coloring.tm.monetize.MediationCaller;

import com.telmevia.coloringbook.events.Analysis;

public class BannerImpressionTracker extends MediationCaller {
    @Override
    public void onAdImpression(String adUnitId) {
        super.onAdImpression(adUnitId);
        Analysis.get().send("ad_banner_impression");
    }
}
