/*
 * Receives paint progress from the paint view, adds it to the progress bar and updates the percent
 * label. The first time progress reaches half the picture's paths while the reward button is
 * showing, it hides the button and opens a reward dialog. It also logs the reward event.
 */
package app.play;

import android.view.View;

import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.item.AssetsItem;

import app.dialog.RewardDialog;
import app.media.util.AnalyticsLogger;
import app.ui.callback.ProgressListener;

public class GameListener implements ProgressListener {
  private final PlayArea playArea;
  private final int totalPaths;

  public GameListener(PlayArea playArea, int totalPaths) {
    this.playArea = playArea;
    this.totalPaths = totalPaths;
  }

  @Override
  public void onPaintProgress(int progress) {
    // progress is an amount added to the bar's current value, not a running total.
    int currentProgress = playArea.progressBar.getProgress() + progress;
    playArea.progressBar.setProgress(currentProgress);
    // For example, 150 of 400 gives 37%. The float division keeps the fraction before the result
    // is cut to an int.
    int percent = (int) ((float) playArea.progressBar.getProgress() / playArea.progressBar.getMax() * 100);
    playArea.progressText.setText(percent + "%");
    if (!((double) currentProgress / this.totalPaths >= 0.5D)) {
      return;
    }
    // Hiding the button also keeps the dialog from opening again on later calls.
    if (playArea.rewardButton.getVisibility() != View.VISIBLE || !playArea.showReward) {
      return;
    }
    playArea.rewardButton.setVisibility(View.INVISIBLE);

    AssetsItem item = new AssetsItem();
    item.setQuantity(2);
    item.setType(1);
    RewardDialog dialog = new RewardDialog(playArea, item, false);
    dialog.setCancelable(false);
    dialog.showLabel = true;
    dialog.callback = new RewardListener(playArea);
    dialog.show();

    AnalyticsLogger.sendEventWithValue("progress_reward", playArea.itemId);
  }
}
