/*
 * Receives the result of loading a picture's data into the paint view and, on success, sets up the
 * play screen around it. For a success code it marks the screen loaded and deletes the downloaded
 * zip. It then restores the color order and selection, sizes the progress bar and reward button
 * from path counts, and attaches a GameListener. Last, it starts play either after a delay or
 * through a countdown.
 */
package app.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmevia.coloringbook.PlayArea;

import ive.kpop.coloring.paint.by.number.R;

import java.util.Timer;

import app.gallery.ui.ColorListAdapter;
import app.media.util.AnalyticsLogger;
import app.ads.util.AppUtils;
import app.coloring.svg.ColorEntry;
import app.env.NetworkUtils;
import app.ui.callback.ErrorListener;

public final class DataLoadCallback implements ErrorListener {
  private final PlayArea playArea;
  private final boolean delayedStart;
  private final String allSortColors;

  // -1 retries loading, -2 shows the error, any other code means the data is ready
  @Override
  public final void onError(int errorCode, String message) {
    // Results that arrive after the screen is destroyed, or before its paint view exists, are
    // dropped.
    if (playArea.isDestroyed) {
      return;
    }
    if (playArea.paintView == null) {
      return;
    }
    switch (errorCode) {
      case -2:
        playArea.showError();
        return;
      case -1:
        AnalyticsLogger.sendEventWithValue("unexpected", "setInputStream retry:" + playArea.retryCount);
        // A retry reloads with the same delayedStart flag. retryCount is only read here for the
        // log, and this class puts no limit on the number of retries.
        playArea.loadData(delayedStart);
        return;
      default:
        playArea.loaded = true;
        // The zip is deleted once its data has loaded.
        AppUtils.deleteFileInDir(playArea.artDir, "data.zip");
        playArea.colorAdapter.notifyDataSetChanged();
        playArea.paintView.setAllSortColors(allSortColors);
        playArea.paintView.selectColor(playArea.selectedColor);
        // On tablets, the color list and its shadow get bottom margins of 160 and 170 dp.
        if (NetworkUtils.isTablet) {
          ConstraintLayout colorLayout = playArea.findViewById(R.id.vc);
          ImageView colorShadow = playArea.findViewById(R.id.wv);
          FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) colorLayout.getLayoutParams();
          params.setMargins(0, 0, 0, AnalyticsLogger.dpToPx(playArea, 160.0F));
          params = (FrameLayout.LayoutParams) colorShadow.getLayoutParams();
          params.setMargins(0, 0, 0, AnalyticsLogger.dpToPx(playArea, 170.0F));
        }
        playArea.progressBar = playArea.findViewById(R.id.vb);
        playArea.progressText = playArea.findViewById(R.id.a2l);
        int allPathCount = playArea.paintView.getAllPathCount();
        // A reward is offered only for pictures with at least 250 paths, and only outside
        // pre-launch mode.
        playArea.showReward = allPathCount >= 250 && !AppUtils.isPreLaunch(playArea);
        playArea.progressBar.setVisibility(View.VISIBLE);
        int paintedPathCount = playArea.paintView.getPaintedPathCount();
        // The button is hidden once half the paths are painted, or when no reward is offered. For
        // example, 120 of 300 gives 0.4, so it stays visible if showReward is true. A path count
        // of 0 gives NaN, but showReward is then false, so the button is hidden.
        if ((double) paintedPathCount / allPathCount >= 0.5D || !playArea.showReward) {
          playArea.rewardButton.setVisibility(View.INVISIBLE);
        } else {
          playArea.rewardButton.setVisibility(View.VISIBLE);
        }
        playArea.progressBar.setMax(allPathCount);
        playArea.progressBar.setProgress(paintedPathCount);
        // GameListener gets the same total, so later progress is compared against the same
        // half-way mark.
        playArea.paintView.setPaintProgressListener(new GameListener(playArea, allPathCount));
        ColorListAdapter listAdapter = playArea.colorAdapter;
        String selectedColor = playArea.selectedColor;
        // Marks the current color selected and not done. Only the first match changes.
        for (int i = 0; i < listAdapter.items.size(); ++i) {
          ColorEntry entry = listAdapter.items.get(i);
          if (entry.hex.equalsIgnoreCase(selectedColor)) {
            listAdapter.items.get(i).selected = true;
            listAdapter.items.get(i).done = false;
            break;
          }
        }
        listAdapter.notifyDataSetChanged();
        playArea.handler.sendEmptyMessage(5005);
        long now = playArea.startTime;
        // Both start paths get the screen's startTime. The delayed one runs a DelayedStartTask
        // after 1200 ms on a new delayTimer. The other starts a CountdownTask at once with 30L.
        if (delayedStart) {
          playArea.delayTimer = new Timer();
          playArea.delayTimer.schedule(new DelayedStartTask(playArea, now), 1200L);
        } else {
          new CountdownTask(playArea, now, 30L).start();
        }
        // Message 6004 goes out 300 ms later, and only outside pre-launch mode.
        if (!AppUtils.isPreLaunch(playArea.getApplicationContext())) {
          playArea.handler.sendEmptyMessageDelayed(6004, 300L);
        }
        break;
    }
  }

  public DataLoadCallback(PlayArea playArea, boolean delayedStart, String allSortColors) {
    this.playArea = playArea;
    this.delayedStart = delayedStart;
    this.allSortColors = allSortColors;
  }
}
