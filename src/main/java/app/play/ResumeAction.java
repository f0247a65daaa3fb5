/*
 * Release handler that plays the click sound, then leaves the play screen through goBack.
 */
package app.play;

import com.telmevia.coloringbook.PlayArea;

import app.media.util.SoundEffectPlayer;
import app.touch.AdViewBinder;

public final class ResumeAction implements AdViewBinder.OnReleaseListener {
  private final PlayArea playArea;

  @Override
  public final void onRelease() {
    SoundEffectPlayer.instance.play();
    playArea.goBack();
  }

  public ResumeAction(PlayArea playArea) {
    this.playArea = playArea;
  }
}
