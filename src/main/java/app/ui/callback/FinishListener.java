/*
 * Single no-argument callback that is run when something finishes.
 */
package app.ui.callback;

public interface FinishListener {
    void onFinish();
}
