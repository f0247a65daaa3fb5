/*
 * Starts ad work for the play screen. Unless ads were removed, it schedules a repeating banner
 * refresh on the screen's shared timer. A rewarded ad is requested for the reward placement
 * whether or not ads were removed.
 */
package app.play;

import com.telmevia.coloringbook.PlayArea;

import java.util.Objects;
import java.util.Timer;

import app.media.util.PrefsHelper;
import mediation.config.AdConfig;
import app.ads.AdUnitIds;
import app.shop.AdManager;

public final class AdSetupRunnable implements Runnable {
  private final PlayArea playArea;

  @Override
  public final void run() {
    // A stored value of 0, which is also the default when unset, means ads are still on.
    if (PrefsHelper.getInt(playArea.getApplicationContext(), "sp:remove:ads", 0) == 0) {
      Timer timer = playArea.timer;
      BannerAdTask task = new BannerAdTask(playArea);
      Objects.requireNonNull(AdConfig.getInstance());
      // The first banner comes after 100 ms, then one every 30 s.
      timer.schedule(task, 100L, 30000L);
    }
    AdManager.loadRewardAdForPlacement(playArea, AdUnitIds.rewardPlacement);
  }

  public AdSetupRunnable(PlayArea playArea) {
    this.playArea = playArea;
  }
}
