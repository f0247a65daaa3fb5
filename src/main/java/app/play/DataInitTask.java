package app.play;

import android.coloring.tm.monetize.MediationCaller;
import android.coloring.tm.monetize.PackageUtils;

import app.ads.AdUnitIds;
import app.shop.AdManager;

import com.telmevia.coloringbook.Launcher;

/**
 * Loads the splash ad while the launch timer runs; once it is loaded the timer stops early and
 * the ad is shown.
 */
public class DataInitTask implements Runnable {
    public final Launcher launcher;

    public DataInitTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Russian users get their own splash unit; everyone else gets the full-screen unit.
        String adUnitId = PackageUtils.isRussia ? AdUnitIds.russiaSplashId : AdUnitIds.fullScreenId;
        AdManager.loadSplashAd(launcher, adUnitId, 0, false, new MediationCaller() {
            @Override
            public void onAdLoaded(String adId) {
                // Only sets the flag; the launch timer reads it to stop early and show the ad.
                launcher.adReady = true;
            }
        });
    }
}
