package lib.art.app;

import com.telmevia.coloringbook.Completed;

/**
 * Message 1 of Completed: loads the picture into the paint view for the replay (and the video
 * that a save renders from it). The view is touched on the main thread.
 */
public class SaveTask implements Runnable {
    public final Completed completed;

    public SaveTask(Completed completed) {
        this.completed = completed;
    }

    @Override
    public void run() {
        // loadArtwork touches the paint view, so it is posted to the UI thread whichever thread
        // runs this task.
        completed.runOnUiThread(completed::loadArtwork);
    }
}
