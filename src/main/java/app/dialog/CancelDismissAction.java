/*
 * Cancel handler for ConfirmDialog. On release it posts the dialog's dismissal 100 ms ahead and
 * then calls the listener's onCancel at once. The callback therefore runs before dismiss clears
 * the listener.
 */
package app.dialog;

import android.os.Handler;

import app.touch.AdViewBinder;
import app.ui.callback.ActionListener;

public final class CancelDismissAction implements AdViewBinder.OnReleaseListener {

    public final ConfirmDialog dialog;

    public CancelDismissAction(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onRelease() {
        ConfirmDialog confirmDialog = this.dialog;
        new Handler().postDelayed(new DelayedDialogDismiss(confirmDialog), 100L);
        ActionListener actionListener = confirmDialog.listener;
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }
}
