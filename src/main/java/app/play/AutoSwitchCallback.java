package app.play;

import android.graphics.PointF;

import com.telmevia.coloringbook.PlayArea;

import app.ads.util.AppUtils;
import app.coloring.core.listener.FocusTarget;

/**
 * Told when the hint moves the canvas to an unpainted region: the hint is spent (none while the
 * pre-launch flag is set).
 */
public final class AutoSwitchCallback implements FocusTarget {
  private final PlayArea playArea;

  public AutoSwitchCallback(PlayArea playArea) {
    this.playArea = playArea;
  }

  @Override
  public void onFocus(PointF point) {
    // During pre-launch no hint is spent, but the hint display is still refreshed.
    if (!AppUtils.isPreLaunch(playArea.getApplicationContext())) {
      AppUtils.addHint(-1);
    }
    playArea.updateHints();
  }
}
