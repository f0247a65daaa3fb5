package app.dialog;

import android.os.Handler;
import android.view.View;

import app.media.util.AnalyticsLogger;

/**
 * Opens the tracking link named in bannerName and closes the dialog two seconds later.
 */
public class LinkClickListener implements View.OnClickListener {
    public final LoadingDialog2 dialog;

    public LinkClickListener(LoadingDialog2 loadingDialog2) {
        this.dialog = loadingDialog2;
    }

    @Override
    public void onClick(View view) {
        try {
            LoadingDialog2 loadingDialog2 = this.dialog;
            // Dismiss is posted before parsing, so the dialog closes even if the name cannot be
            // split.
            new Handler().postDelayed(new DelayedLinkDialogDismiss(loadingDialog2), 2000L);
            // expected format: "<first>|<second>"
            String[] split = this.dialog.bannerName.split("\\|");
            // A name without a '|' opens nothing and logs no click.
            if (split.length < 2) {
                return;
            }
            AnalyticsLogger.openTrackingLink(this.dialog.context2, this.dialog.webView, split[0], split[1]);
            this.dialog.getContext();
            AnalyticsLogger.sendEventWithValue("track_link_click", this.dialog.bannerFolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
