/*
 * Confirm handler for PopupDialog. It runs the listener's onConfirm first, when one is set, and
 * then queues the popup's dismissal 100 ms later.
 */
package app.dialog;

import android.os.Handler;

import app.touch.AdViewBinder;
import app.ui.callback.ActionListener;

public final class ConfirmPopupAction implements AdViewBinder.OnReleaseListener {

    public final PopupDialog dialog;

    public ConfirmPopupAction(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override
    public final void onRelease() {
        PopupDialog popupDialog = this.dialog;
        ActionListener actionListener = popupDialog.listener;
        if (actionListener != null) {
            actionListener.onConfirm();
        }
        new Handler().postDelayed(new DelayedPopupDismiss(popupDialog), 100L);
    }
}
