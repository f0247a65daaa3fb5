/*
 * Non-cancelable two-button confirmation dialog that shows a message. Its buttons are bound to
 * ConfirmDismissAction and CancelDismissAction, which call the public listener and dismiss after a
 * delay.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.touch.AdViewBinder;
import app.ui.callback.ActionListener;
import ive.kpop.coloring.paint.by.number.R;

public class ConfirmDialog extends Dialog {
    public final String message;
    public ActionListener listener;
    public TextView positiveButton;
    public TextView negativeButton;

    public ConfirmDialog(Context context, String message) {
        super(context, R.style.yd);
        this.message = message;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // These fields are cleared only after the window has closed. Both actions read the
        // listener before they post the dismissal, so clearing it does not stop their callback,
        // but a reused dialog needs the listener set again.
        this.positiveButton = null;
        this.negativeButton = null;
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.b9);
        setCancelable(false);
        // If a view lookup throws, the error is only printed, and the bind calls below still run
        // with whatever the fields hold.
        try {
            this.positiveButton = findViewById(R.id.hn);
            this.negativeButton = findViewById(R.id.hl);
            ((TextView) findViewById(R.id.hm)).setText(this.message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AdViewBinder().bind(this.positiveButton, new ConfirmDismissAction(this));
        new AdViewBinder().bind(this.negativeButton, new CancelDismissAction(this));
    }
}
