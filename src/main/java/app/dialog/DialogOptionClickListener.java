package app.dialog;

import android.view.View;

/**
 * Closes LoadingDialog2 through dismissFromCallback with result 0.
 */
public class DialogOptionClickListener implements View.OnClickListener {
    public final LoadingDialog2 dialog;

    public DialogOptionClickListener(LoadingDialog2 loadingDialog2) {
        this.dialog = loadingDialog2;
    }

    @Override
    public void onClick(View view) {
        LoadingDialog2.dismissFromCallback(this.dialog, 0, "");
    }
}
