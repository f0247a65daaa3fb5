/*
 * Each click dismisses the promotion dialog. The result 0 and the empty message are passed along,
 * but dismissFromCallback reads only the dialog.
 */
package app.dialog;

import android.view.View;

/**
 * Closes the promotion dialog through dismissFromCallback with result 0.
 */
public class PromoCloseClickListener implements View.OnClickListener {
    public final PromoDialog dialog;

    public PromoCloseClickListener(PromoDialog promoDialog) {
        this.dialog = promoDialog;
    }

    @Override
    public void onClick(View view) {
        PromoDialog.dismissFromCallback(this.dialog, 0, "");
    }
}
