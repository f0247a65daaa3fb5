package app.play;

import android.os.CountDownTimer;
import android.os.SystemClock;

import com.telmevia.coloringbook.PlayArea;

/**
 * Fills the loading percentage from where the download left it up to 100 over what is left of
 * the loading screen's minimum time (counted from startTime), then opens the canvas.
 */
public final class CountdownTask extends CountDownTimer {
  public static final long MIN_LOADING_MS = 1500L;
  private final PlayArea playArea;
  private final long duration;
  private final int from;

  public CountdownTask(PlayArea playArea, long startTime, long interval) {
    // Lasts at least one interval. Example: started 1000 ms ago leaves 500 ms; started 1600 ms ago
    // gives max(30, -100) = 30.
    this(playArea, Math.max(interval, MIN_LOADING_MS - (SystemClock.uptimeMillis() - startTime)), interval, playArea.loadingPercent);
  }

  private CountdownTask(PlayArea playArea, long duration, long interval, int from) {
    super(duration, interval);
    this.playArea = playArea;
    this.duration = duration;
    this.from = from;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Example: from 40, duration 500, 250 ms left gives 40 + 60*250/500 = 70. duration is never 0
    // while interval is positive.
    playArea.showLoading(from + (int) ((100 - from) * (duration - millisUntilFinished) / duration));
  }

  @Override
  public void onFinish() {
    // Skipped if the screen closed during the countdown.
    if (!playArea.isDestroyed) {
      playArea.showLoading(100);
      playArea.hideLoading();
    }
  }
}
