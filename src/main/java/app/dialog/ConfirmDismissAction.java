/*
 * Confirm handler for ConfirmDialog. It calls the listener's onConfirm, if one is set, and then
 * posts the dialog's dismissal 100 ms later on the current thread's looper.
 */
package app.dialog;

import android.os.Handler;

import app.touch.AdViewBinder;
import app.ui.callback.ActionListener;

public final class ConfirmDismissAction implements AdViewBinder.OnReleaseListener {

    public final ConfirmDialog dialog;

    public ConfirmDismissAction(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onRelease() {
        ConfirmDialog confirmDialog = this.dialog;
        ActionListener actionListener = confirmDialog.listener;
        if (actionListener != null) {
            actionListener.onConfirm();
        }
        new Handler().postDelayed(new DelayedDialogDismiss(confirmDialog), 100L);
    }
}
