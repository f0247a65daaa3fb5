package app.play;

import android.content.Intent;

import com.telmevia.coloringbook.Completed;
import com.telmevia.coloringbook.PlayArea;

/**
 * Writes the finished picture's images and opens Completed for it. sendResult hands 4444 back to
 * the opener (which then shows an interstitial) and finish closes the play screen.
 */
public final class CompletionTask implements Runnable {
  private final PlayArea playArea;
  private final boolean sendResult;
  private final boolean finish;

  public CompletionTask(PlayArea playArea, boolean sendResult, boolean finish) {
    this.playArea = playArea;
    this.sendResult = sendResult;
    this.finish = finish;
  }

  @Override
  public void run() {
    // run may be called off the UI thread, and activity calls must happen on it.
    playArea.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // The screen may have closed before this runs, so nothing is saved or started then.
        if (playArea.isDestroyed) {
          return;
        }
        playArea.savePictures(true);
        Intent intent = new Intent(playArea, Completed.class);
        intent.putExtra("itemId", playArea.itemId);
        playArea.startActivity(intent);
        if (sendResult) {
          // Set before finish so that the opener receives 4444.
          playArea.setResult(4444);
        }
        if (finish) {
          playArea.finish();
        }
      }
    });
  }
}
