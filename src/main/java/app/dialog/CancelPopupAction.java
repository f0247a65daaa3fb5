/*
 * Cancel handler for PopupDialog. It schedules the popup's dismissal 100 ms later and calls
 * onCancel right away. The listener is still set during that call because dismiss has not yet run.
 */
package app.dialog;

import android.os.Handler;

import app.touch.AdViewBinder;
import app.ui.callback.ActionListener;

public final class CancelPopupAction implements AdViewBinder.OnReleaseListener {

    public final PopupDialog dialog;

    public CancelPopupAction(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override
    public final void onRelease() {
        PopupDialog popupDialog = this.dialog;
        new Handler().postDelayed(new DelayedPopupDismiss(popupDialog), 100L);
        ActionListener actionListener = popupDialog.listener;
        if (actionListener != null) {
            actionListener.onCancel();
        }
    }
}
