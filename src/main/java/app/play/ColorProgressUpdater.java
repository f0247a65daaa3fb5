/*
 * Runs once a color has been fully painted. It keeps the play screen's color list, analytics and
 * saved art in step with the paint view. State is shared through PlayArea: the adapter's items
 * list, the recycler view, the set of milestone names not yet reported, and the paint view's
 * counts. After the list update it logs at most one percentage milestone per call. When no colors
 * remain, it saves the finished art and hands off to a CompletionTask on a single-thread executor.
 */
package app.play;

import com.telmevia.coloringbook.PlayArea;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.util.AppUtils;
import app.coloring.svg.ColorEntry;
import app.gallery.ui.ColorListAdapter;
import app.gallery.ui.SpacingItemDecoration;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;

/**
 * Moves a color's entry to the end of the list as done. When auto switching is on it selects a
 * neighbour, then reports painting milestones.
 */
public final class ColorProgressUpdater {
  private final PlayArea playArea;

  public final void onColorCompleted(String color) {
    playArea.colorAdapter.notifyDataSetChanged();
    // Only the first decoration is removed. The fresh SpacingItemDecoration, with top_decoration
    // 4, replaces it, so repeated calls do not stack decorations.
    if (playArea.recyclerView.getItemDecorationCount() > 0) {
      playArea.recyclerView.removeItemDecorationAt(0);
    }
    HashMap<String, Integer> params = new HashMap<>();
    params.put("top_decoration", 4);
    playArea.recyclerView.addItemDecoration(new SpacingItemDecoration(params));
    int itemIndex;
    ColorListAdapter listAdapter = playArea.colorAdapter;
    ColorEntry entry = new ColorEntry();
    int loopIndex = 0;
    // A linear search for the first entry whose hex matches color, ignoring case. Its fields are
    // copied and the entry is removed. itemIndex ends as -1 when nothing matches, and the list is
    // then left alone.
    while (true) {
      if (!(loopIndex < listAdapter.items.size())) {
        itemIndex = -1;
        break;
      } else if (!listAdapter.items.get(loopIndex).hex.equalsIgnoreCase(color)) {
        ++loopIndex;
      } else {
        ColorEntry loopEntry = listAdapter.items.get(loopIndex);
        entry.hex = loopEntry.hex;
        entry.selected = loopEntry.selected;
        entry.number = loopEntry.number;
        entry.done = loopEntry.done;
        listAdapter.items.remove(loopIndex);
        itemIndex = loopIndex;
        break;
      }
    }
    if (itemIndex >= 0) {
      // The copy is appended unselected and done, after every other entry.
      entry.done = true;
      entry.selected = false;
      listAdapter.items.add(entry);
      listAdapter.notifyItemRemoved(itemIndex);
      // The copy now sits at index size - 1, so one item is reported inserted there.
      listAdapter.notifyItemRangeInserted(listAdapter.items.size() - 1, 1);
      boolean autoSwitch = PrefsHelper.getBoolean(listAdapter.context, "p_auto_switch_color", true);
      if (!autoSwitch) {
        listAdapter.notifyDataSetChanged();
      } else {
        // Counts entries that are not done. This decides which neighbour takes the selection.
        int availableCount = 0;
        // A nonzero count here still leaves the finished copy out, because it was just marked
        // done.
        for (int i = 0; i < listAdapter.items.size(); ++i) {
          ColorEntry colorEntry = listAdapter.items.get(i);
          if (!colorEntry.done) {
            ++availableCount;
          }
        }
        // Example: items A, B, C open and D done. Finishing C at index 2 gives A, B, D, C with 2
        // open. Since 2 equals itemIndex, B at index 1 gets the selection. Finishing A at index 0
        // instead gives B, C, D, A. Because 0 is less than 2, B, which slid into index 0, is
        // selected.
        if (itemIndex == availableCount) {
          // If itemIndex is 0 and no entries are open, no color is selected.
          if (itemIndex - 1 >= 0 && itemIndex - 1 < availableCount) {
            listAdapter.selectListener.selectColor(listAdapter.items.get(itemIndex - 1).hex, itemIndex - 1, false);
            listAdapter.items.get(itemIndex - 1).selected = true;
            listAdapter.items.get(itemIndex - 1).done = false;
          }
        } else if (itemIndex < availableCount) {
          listAdapter.selectListener.selectColor(listAdapter.items.get(itemIndex).hex, itemIndex, true);
          listAdapter.items.get(itemIndex).selected = true;
          listAdapter.items.get(itemIndex).done = false;
        }
        listAdapter.notifyDataSetChanged();
      }
    }
    int percent = playArea.paintView.getColorPercent();
    // Each band fires only while its name is still in reportedMilestones, and the name is removed
    // after sending, so each is logged once. A call that sees 45 percent logs only the 40 event.
    if (percent >= 20 && percent < 40 && playArea.reportedMilestones.contains("pic_painting_20")) {
      AnalyticsLogger.sendEventWithValue("pic_painting_20", playArea.itemId);
      playArea.reportedMilestones.remove("pic_painting_20");
    } else if (percent >= 40 && percent < 60 && playArea.reportedMilestones.contains("pic_painting_40")) {
      AnalyticsLogger.sendEventWithValue("pic_painting_40", playArea.itemId);
      playArea.reportedMilestones.remove("pic_painting_40");
    } else if (percent >= 60 && percent < 80 && playArea.reportedMilestones.contains("pic_painting_60")) {
      AnalyticsLogger.sendEventWithValue("pic_painting_60", playArea.itemId);
      playArea.reportedMilestones.remove("pic_painting_60");
    } else if (percent >= 80 && percent < 100 && playArea.reportedMilestones.contains("pic_painting_80")) {
      AnalyticsLogger.sendEventWithValue("pic_painting_80", playArea.itemId);
      playArea.reportedMilestones.remove("pic_painting_80");
    }
    // Zero or fewer unpainted colors means the picture is finished. The method then logs the 100
    // event, vibrates, and saves the art as completed with progress 100.
    int colorsCount = playArea.paintView.getColorsNotPaint();
    if (colorsCount <= 0) {
      AnalyticsLogger.sendEventWithValue("pic_painting_100", playArea.itemId);
      AppUtils.vibrate(playArea, 400L);
      String filledPaths = playArea.paintView.getFilledIds();
      String selectColors = playArea.paintView.getPickColor();
      String sortColors = playArea.paintView.getAllSortColor();
      AppUtils.saveArt("completed", playArea.itemId, filledPaths, selectColors, sortColors, 100);
      // shutdown lets the submitted task run to the end but accepts no new tasks, so the pool's
      // thread stops after it.
      ExecutorService executor = Executors.newFixedThreadPool(1);
      executor.submit(new CompletionTask(playArea, false, true));
      executor.shutdown();
    }
    // checkProgress runs for any percent of 80 or more, including 100, apart from the milestone
    // logging.
    if (percent >= 80) {
      playArea.checkProgress();
    }
  }

  public ColorProgressUpdater(PlayArea playArea) {
    this.playArea = playArea;
  }
}
