/*
 * On release, posts empty message 1005 to Completed's messageHandler, the same code
 * ViewActionListener sends, so both exits share one handler branch.
 */
package lib.art.app;

import app.touch.AdViewBinder;

import com.telmevia.coloringbook.Completed;

/**
 * Completed's continue card: leaves the screen through message 1005.
 */
public class ShareClickListener implements AdViewBinder.OnReleaseListener {
    public final Completed completed;

    public ShareClickListener(Completed completed) {
        this.completed = completed;
    }

    @Override
    public void onRelease() {
        completed.messageHandler.sendEmptyMessage(1005);
    }
}
