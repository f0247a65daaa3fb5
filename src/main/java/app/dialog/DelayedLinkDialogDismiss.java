package app.dialog;

/**
 * Dismisses LoadingDialog2; posted two seconds after a link click.
 */
public class DelayedLinkDialogDismiss implements Runnable {
    public final LoadingDialog2 dialog;

    public DelayedLinkDialogDismiss(LoadingDialog2 loadingDialog2) {
        this.dialog = loadingDialog2;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
