package lib.art.app;

import android.coloring.tm.monetize.Logger;
import android.content.DialogInterface;

import com.telmevia.coloringbook.AppSwitchManager;

/**
 * Set on AppSwitchManager's TimedPopup. The popup's own timer and ad listener do the work, so a
 * dismiss is only logged with the screen it closed over.
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    public final AppSwitchManager manager;

    public DismissListener(AppSwitchManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // visibleActivity is read when the popup closes, and a null one is logged as the text
        // null.
        Logger.d("switch popup dismissed:" + manager.visibleActivity);
    }
}
