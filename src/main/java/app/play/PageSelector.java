/*
 * Applies a color selection to the play screen's state and paint view. It then scrolls the color
 * list so the chosen position stays in view.
 */
package app.play;

import com.telmevia.coloringbook.PlayArea;

public final class PageSelector {
  private final PlayArea playArea;

  public final void selectColor(String color, int position, boolean autoScroll) {
    playArea.selectedColor = color;
    playArea.paintView.selectColor(color);
    // Within 6 of both visible edges, it uses a smooth scroll: near the end it reveals the next
    // item, and at the start the previous one. Farther away it jumps straight there. Example: with
    // first 3 and last 9, position 9 scrolls smoothly to 10.
    if (Math.abs(position - playArea.firstVisible) <= 6 && Math.abs(position - playArea.lastVisible) <= 6) {
      if (playArea.lastVisible - position <= 1) {
        playArea.recyclerView.smoothScrollToPosition(playArea.lastVisible + 1);
      } else if (position - playArea.firstVisible < 1 && position - 1 >= 0) {
        playArea.recyclerView.smoothScrollToPosition(position - 1);
      }
    } else {
      playArea.recyclerView.scrollToPosition(position);
    }
  }

  public PageSelector(PlayArea playArea) {
    this.playArea = playArea;
  }
}
