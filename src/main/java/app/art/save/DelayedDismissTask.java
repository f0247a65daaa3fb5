/*
 * Runs on its own thread: it waits 100 ms, then posts WHAT_CLOSE so the dialog dismisses on its
 * handler's thread, and it skips the post if dismiss already cleared the handler.
 */
package app.art.save;

public final class DelayedDismissTask implements Runnable
{
    public final ArtSaveDialog dialog;

    public DelayedDismissTask(ArtSaveDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        try
        {
            Thread.sleep(100);
            if (dialog.messageHandler != null)
            {
                // WHAT_CLOSE dismisses the dialog.
                dialog.messageHandler.sendEmptyMessage(ArtSaveDialog.WHAT_CLOSE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
