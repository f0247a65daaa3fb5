/*
 * Runnable that the ConfirmDialog actions post with a 100 ms delay to dismiss that dialog.
 */
package app.dialog;

public class DelayedDialogDismiss implements Runnable {
    public final ConfirmDialog dialog;

    public DelayedDialogDismiss(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
