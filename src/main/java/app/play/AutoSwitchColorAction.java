/*
 * Handles a release on the hint control. It plays a click sound and sends a user with no hints
 * left to the shop, unless in pre-launch mode. Otherwise it moves the paint view's focus to the
 * next path of the selected color. The position is kept in the drawable's pathIndex, so repeated
 * releases walk all paths of that color in turn.
 */
package app.play;

import android.graphics.PointF;

import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.Views.OilPaintImageView;

import app.ads.util.AppUtils;
import app.coloring.svg.ColoringDrawable;
import app.coloring.svg.SvgData;
import app.media.util.PrefsHelper;
import app.media.util.SoundEffectPlayer;
import app.touch.AdViewBinder;

import java.util.List;

public class AutoSwitchColorAction implements AdViewBinder.OnReleaseListener {
  private final PlayArea playArea;

  public AutoSwitchColorAction(PlayArea playArea) {
    this.playArea = playArea;
  }

  @Override
  public void onRelease() {
    SoundEffectPlayer.instance.play();
    // A hint count of zero or below opens the shop instead of focusing. Pre-launch runs skip this
    // gate.
    if (AppUtils.getUserProperty().getHint() <= 0 && !AppUtils.isPreLaunch(playArea.getApplicationContext())) {
      playArea.showShop();
      return;
    }
    ColoringDrawable drawable = playArea.paintView.coloringDrawable;
    boolean hasActiveColor = false;
    // A null or empty selection, or a color with no paths in the SVG data, leaves hasActiveColor
    // false.
    if (drawable.selectedColor != null && !drawable.selectedColor.equalsIgnoreCase("")) {
      List<SvgData.SvgPath> current = drawable.svgData.pathsByColor.get(drawable.selectedColor);
      if (current != null && current.size() != 0) {
        hasActiveColor = true;
      }
    }
    // Nothing to do without an active color while auto switching is off
    if (!hasActiveColor && !PrefsHelper.getBoolean(playArea.getApplicationContext(), "p_auto_switch_color", true)) {
      return;
    }
    OilPaintImageView paintView = playArea.paintView;
    AutoSwitchCallback callback = new AutoSwitchCallback(playArea);
    ColoringDrawable paintDrawable = paintView.coloringDrawable;
    List<SvgData.SvgPath> paths = paintDrawable.svgData.pathsByColor.get(paintDrawable.selectedColor);
    // If auto switching is on but the selected color has no paths, this check ends the method
    // without any focus change.
    if (paths != null && paths.size() > 0) {
      // Cycle to the next path of the selected color
      if (++paintDrawable.pathIndex >= paths.size()) {
        // With 3 paths and pathIndex 2, the increment gives 3, which wraps to 0.
        paintDrawable.pathIndex = 0;
      }
      SvgData.SvgPath path = paths.get(paintDrawable.pathIndex);
      if (path != null) {
        SvgData.PathPoint center = path.center;
        paintView.focusOn(callback, new PointF(center.x, center.y));
      }
    }
  }
}
