/*
 * Popup with two buttons. The primary button is bound to ConfirmPopupAction and the secondary to
 * CancelPopupAction; both report to the public ActionListener and then dismiss 100 ms later. Each
 * dismiss clears the button references and the listener, so the listener must be reassigned before
 * the popup is shown again.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.touch.AdViewBinder;
import app.ui.callback.ActionListener;
import ive.kpop.coloring.paint.by.number.R;

public class PopupDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public ActionListener listener;
    public Button primaryButton;
    public Button secondaryButton;

    public PopupDialog(Context context, String message) {
        super(context, R.style.yd);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.primaryButton = null;
        this.secondaryButton = null;
        this.listener = null;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bj);
        this.primaryButton = findViewById(R.id.j9);
        this.secondaryButton = findViewById(R.id.j8);
        // Context.getColor exists only from API 23, so on older devices the secondary button keeps
        // the text colour from the layout.
        if (Build.VERSION.SDK_INT >= 23) {
            this.secondaryButton.setTextColor(this.context.getColor(R.color.c5));
        }
        new AdViewBinder().bind(this.primaryButton, new ConfirmPopupAction(this));
        new AdViewBinder().bind(this.secondaryButton, new CancelPopupAction(this));
    }

    @Override
    public void show() {
        super.show();
    }
}
