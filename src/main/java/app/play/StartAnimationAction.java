/*
 * On release, plays the click sound and starts a new animation thread on the paint view, built
 * from its animation paths and colors.
 */
package app.play;

import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.Views.OilPaintImageView;

import app.media.util.SoundEffectPlayer;
import app.touch.AdViewBinder;

public final class StartAnimationAction implements AdViewBinder.OnReleaseListener {
  private final PlayArea playArea;

  @Override
  public final void onRelease() {
    SoundEffectPlayer.instance.play();
    // The new thread is stored in animationThread before it starts, replacing any earlier
    // reference.
    OilPaintImageView paintView = playArea.paintView;
    (paintView.animationThread = paintView.new AnimationThread(paintView.animationPaths, paintView.animationColors)).start();
  }

  public StartAnimationAction(PlayArea playArea) {
    this.playArea = playArea;
  }
}
