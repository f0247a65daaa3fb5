package app.dialog;

/**
 * Dismisses a PopupDialog; posted 100 ms after a button release.
 */
public class DelayedPopupDismiss implements Runnable {
    public final PopupDialog dialog;

    public DelayedPopupDismiss(PopupDialog themeDialog) {
        this.dialog = themeDialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
