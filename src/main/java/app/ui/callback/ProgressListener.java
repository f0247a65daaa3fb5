/*
 * Callback that gets the painting progress as a plain int value.
 */
package app.ui.callback;

public interface ProgressListener {
    void onPaintProgress(int progress);
}
