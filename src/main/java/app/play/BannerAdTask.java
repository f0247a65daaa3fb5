/*
 * A TimerTask that, on each tick, moves to the UI thread and asks the mediation layer to show a
 * banner in the bx container. The isRussia flag picks the Russia or the default banner unit, each
 * with its own impression tracker.
 */
package app.play;

import android.coloring.tm.monetize.APIMediation;
import android.coloring.tm.monetize.PackageUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.telmevia.coloringbook.PlayArea;

import ive.kpop.coloring.paint.by.number.R;

import java.util.TimerTask;

import app.media.util.AnalyticsLogger;
import app.ads.AdUnitIds;
import app.shop.BannerImpressionTracker;
import app.shop.BannerImpressionTrackerB;

public class BannerAdTask extends TimerTask {
  private final PlayArea playArea;

  public BannerAdTask(PlayArea playArea) {
    this.playArea = playArea;
  }

  @Override
  public void run() {
    // Timer ticks run on the timer's background thread, so all view access is posted to the UI
    // thread.
    playArea.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        AppCompatActivity activity = playArea;
        if (activity == null) {
          return;
        }
        // If the layout has no bx view, the tick does nothing.
        View view = activity.findViewById(R.id.bx);
        if (view != null) {
          // The container is made visible before each banner request, since it may have been
          // hidden.
          if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
          }
          if (PackageUtils.isRussia) {
            APIMediation.getIns()
                    .showBanner(activity, R.id.bx, AnalyticsLogger.isTablet(activity),
                            AdUnitIds.bannerRussiaId, new BannerImpressionTracker());
          } else {
            APIMediation.getIns()
                    .showBanner(activity, R.id.bx, AnalyticsLogger.isTablet(activity),
                            AdUnitIds.bannerId, new BannerImpressionTrackerB());
          }
        }
      }
    });
  }
}
