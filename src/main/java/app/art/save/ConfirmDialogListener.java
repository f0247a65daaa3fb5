/*
 * Handles the confirm button of the restart and delete prompts that ArtSaveDialog opens;
 * confirmDelete picks the branch, both branches remove the art files first, and cancel does
 * nothing.
 */
package app.art.save;

import android.widget.Toast;

import app.media.util.AnalyticsLogger;
import app.media.util.UsageCounter;
import app.ui.callback.ActionListener;

import ive.kpop.coloring.paint.by.number.R;

public class ConfirmDialogListener implements ActionListener
{
    public final ArtSaveDialog dialog;
    public final boolean confirmDelete;

    public ConfirmDialogListener(ArtSaveDialog dialog, boolean delete)
    {
        this.dialog = dialog;
        this.confirmDelete = delete;
    }

    @Override
    public void onConfirm()
    {
        if (confirmDelete)
        {
            AnalyticsLogger.deleteArtFiles(dialog.activity, dialog.itemId);
            AnalyticsLogger.sendEvent("my_art_delete");
            Toast.makeText(dialog.activity, R.string.delete_sucess, Toast.LENGTH_SHORT).show();

            UsageCounter.getInstance().mark(1);
            UsageCounter.getInstance().mark(2);
            UsageCounter.getInstance().mark(3);

            if (dialog.deleteListener != null)
            {
                dialog.deleteListener.onDelete();
            }
            // Closing is deferred to DelayedDismissTask, which posts WHAT_CLOSE after 100 ms
            // instead of dismissing here.
            var task = new Thread(new DelayedDismissTask(dialog));
            task.start();
        }
        else
        {
            // Restart dismisses the dialog, then opens PlayArea again for the same item.
            AnalyticsLogger.deleteArtFiles(dialog.activity, dialog.itemId);
            AnalyticsLogger.sendEvent("my_art_restart");
            dialog.dismiss();
            AnalyticsLogger.sendEventWithValue("pic_click", dialog.itemId);
            dialog.openPlayArea();
        }
    }

    @Override
    public void onCancel()
    {
    }
}
