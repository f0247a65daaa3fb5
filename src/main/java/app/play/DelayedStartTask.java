package app.play;

import com.telmevia.coloringbook.PlayArea;

import java.util.TimerTask;

/**
 * Runs on the delay timer; starts the loading screen's countdown on the UI thread.
 */
public final class DelayedStartTask extends TimerTask {
  private final PlayArea playArea;
  private final long startTime;

  public DelayedStartTask(PlayArea playArea, long startTime) {
    this.playArea = playArea;
    this.startTime = startTime;
  }

  @Override
  public void run() {
    // TimerTask runs on the Timer's thread, while CountDownTimer and the views need the UI thread.
    playArea.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!playArea.isDestroyed) {
          // Ticks every 30 ms.
          new CountdownTask(playArea, startTime, 30L).start();
        }
      }
    });
  }
}
