/*
 * Holds the saved fill ids and colour order, fixed at construction, and applies them to
 * Completed's paint view when the load result arrives, before the replay starts.
 */
package lib.art.app;

import app.ui.callback.ErrorListener;

import com.telmevia.coloringbook.Completed;

/**
 * Outcome of Completed's loadArt: -1 retries the load, -2 keeps the static preview, anything else
 * restores the saved fill and starts the replay.
 */
public class RenderCallback implements ErrorListener {
    public final Completed completed;
    public final String filledIds;
    public final String sortColors;

    public RenderCallback(Completed completed, String filledIds, String sortColors) {
        this.completed = completed;
        this.filledIds = filledIds;
        this.sortColors = sortColors;
    }

    @Override
    public void onError(int code, String msg) {
        // Each -1 starts another loadArtwork, and no count of attempts is kept here.
        if (code == -1) {
            completed.loadArtwork();
        } else if (code != -2 && completed.paintView != null) {
            // Both strings must be non-empty to restore the saved state; if either is empty, the
            // defaults are used. A null is not caught by these checks and is passed on as is.
            if (!"".equals(filledIds) && !"".equals(sortColors)) {
                completed.paintView.setFilledIds(filledIds);
                completed.paintView.setAllSortColors(sortColors);
            } else {
                completed.paintView.useDefaultColors();
            }
            completed.paintView.startAutoPlay(true);
        }
    }
}
