/*
 * Requests an interstitial ad for the play screen. The isRussia flag picks the Russia or the
 * default unit id, and the true and null arguments are the same for both.
 */
package app.play;

import android.coloring.tm.monetize.PackageUtils;

import com.telmevia.coloringbook.PlayArea;

import app.ads.AdUnitIds;
import app.shop.AdManager;

public final class InterstitialRunnable implements Runnable {
  private final PlayArea playArea;

  @Override
  public final void run() {
    if (PackageUtils.isRussia) {
      AdManager.loadInterstitial(playArea, AdUnitIds.interstitialRussiaId, true, null);
    } else {
      AdManager.loadInterstitial(playArea, AdUnitIds.interstitialId, true, null);
    }
  }

  public InterstitialRunnable(PlayArea playArea) {
    this.playArea = playArea;
  }
}
