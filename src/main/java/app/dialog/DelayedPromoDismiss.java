package app.dialog;

/**
 * Dismisses the promotion dialog; posted two seconds after a link click.
 */
public class DelayedPromoDismiss implements Runnable {
    public final PromoDialog dialog;

    public DelayedPromoDismiss(PromoDialog promoDialog) {
        this.dialog = promoDialog;
    }

    @Override
    public void run() {
        // Dialog allows dismiss when the dialog is already closed, so an earlier close does no
        // harm.
        this.dialog.dismiss();
    }
}
