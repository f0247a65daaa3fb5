package app.play;

import com.telmevia.coloringbook.PlayArea;

public final class PageSelector {
  private final PlayArea playArea;

  /**
   * Selects a color and scrolls the list. Within 6 items of both visible edges, it smooth-scrolls
   * one item past the nearer edge. Farther away, it jumps straight there.
   */
  public final void selectColor(String color, int position, boolean autoScroll) {
    PlayArea activity = playArea;
    activity.selectedColor = color;
    activity.paintView.selectColor(color);
    if (Math.abs(position - activity.firstVisible) <= 6 && Math.abs(position - activity.lastVisible) <= 6) {
      if (activity.lastVisible - position <= 1) {
        activity.recyclerView.smoothScrollToPosition(activity.lastVisible + 1);
      } else if (position - activity.firstVisible < 1 && position - 1 >= 0) {
        activity.recyclerView.smoothScrollToPosition(position - 1);
      }
    } else {
      activity.recyclerView.scrollToPosition(position);
    }
  }

  public PageSelector(PlayArea playArea) {
    this.playArea = playArea;
  }
}
