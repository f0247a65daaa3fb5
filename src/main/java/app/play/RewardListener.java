package app.play;

import com.telmevia.coloringbook.PlayArea;

import app.ui.callback.DialogListener;

/**
 * DialogListener callback given to the reward dialog. It only holds the play screen.
 */
public class RewardListener implements DialogListener {
  public final PlayArea playArea;

  public RewardListener(PlayArea playArea) {
    this.playArea = playArea;
  }
}
