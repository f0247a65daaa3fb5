/*
 * Code -1 calls loadPreview again, until retriesLeft runs out. Any other code counts as loaded: it
 * schedules WHAT_AUTO_PLAY 500 ms later, and CHECK_READY too while the watermark shows. Each send
 * first checks messageHandler, which dismiss sets to null.
 */
package app.art.save;

import app.ui.callback.ErrorListener;

/**
 * Receives the outcome of paintView.loadArt started by ArtSaveDialog.loadPreview, despite the
 * listener name.
 */
public final class LoadCallback implements ErrorListener
{
    public final ArtSaveDialog dialog;

    public LoadCallback(ArtSaveDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onError(int errorCode, String message)
    {
        if (errorCode == -1)
        {
            dialog.loadPreview();
        }
        else
        {
            if (dialog.watermarkShown && dialog.messageHandler != null)
            {
                dialog.messageHandler.sendEmptyMessageDelayed(ArtSaveDialog.CHECK_READY, 500);
            }
            if (dialog.messageHandler != null)
            {
                dialog.messageHandler.sendEmptyMessageDelayed(ArtSaveDialog.WHAT_AUTO_PLAY, 500);
            }
        }
    }
}
