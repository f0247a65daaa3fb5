/*
 * Click handler for a PromoDialog. The DelayedPromoDismiss is posted before the link is parsed, so
 * the dialog closes on schedule even if the link has too few parts or a later call throws. Any
 * exception is printed and not rethrown.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import app.media.util.AnalyticsLogger;

/**
 * Opens the dialog's tracking link and closes the dialog two seconds later.
 */
public class LinkClickListener implements View.OnClickListener {
    public final PromoDialog dialog;

    public LinkClickListener(PromoDialog promoDialog) {
        this.dialog = promoDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            PromoDialog promoDialog = this.dialog;
            new Handler().postDelayed(new DelayedPromoDismiss(promoDialog), 2000L);
            // expected format: "<first>|<second>"
            String[] split = this.dialog.trackingLink.split("\\|");
            // A link with no '|' yields one part, and so does "a|", because split drops trailing
            // empty strings. In either case the method returns without opening the link or
            // logging.
            if (split.length < 2) {
                return;
            }
            AnalyticsLogger.openTrackingLink(this.dialog.hostContext, this.dialog.webView, split[0], split[1]);
            this.dialog.getContext();
            AnalyticsLogger.sendEventWithValue("track_link_click", this.dialog.bannerFolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
