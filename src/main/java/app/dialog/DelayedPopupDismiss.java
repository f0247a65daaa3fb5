/*
 * Runnable posted 100 ms after a PopupDialog action to dismiss that popup.
 */
package app.dialog;

public class DelayedPopupDismiss implements Runnable {
    public final PopupDialog dialog;

    public DelayedPopupDismiss(PopupDialog popupDialog) {
        this.dialog = popupDialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
