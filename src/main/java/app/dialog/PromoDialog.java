/*
 * Builds the promotion dialog in onCreate, which Android runs on the first show; the constructor
 * only stores its arguments. onCreate wires the close view to PromoCloseClickListener and the card
 * to LinkClickListener, and schedules the card's pulse. It also starts a Glide load of the banner
 * from a URL joined from the tracker base, the folder and banner.png. webView and cardView are
 * public so that the listeners and the delayed runnables, which hold this dialog, can reach the
 * views. Both stay null until onCreate has run.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.data.loader.UrlImageListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calvofen.config.RequestClient;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Promotion dialog that cannot be cancelled. It shows a banner image from the folder passed in and
 * three bulleted feature lines; its card opens the tracking link.
 */
public class PromoDialog extends BaseDialog {

    public final Context hostContext;

    public final String trackingLink;
    public final String bannerFolder;

    public WebView webView;
    public CardView cardView;

    public PromoDialog(Context context, String folder, String link) {
        super(context);
        this.trackingLink = link;
        this.bannerFolder = folder;
        this.hostContext = context;
    }

    /**
     * Only the dialog is used; result and message are not read.
     */
    public static void dismissFromCallback(PromoDialog dialog, int result, String message) {
        dialog.dismiss();
    }

    /**
     * A resource reading Free gives "- Free".
     */
    public final String bulletedString(int resId) {
        return String.format("- %s", this.hostContext.getString(resId));
    }

    public void dismiss() {
        super.dismiss();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ba);
        // Back presses and outside touches no longer close the dialog, so the close view and code
        // that calls dismiss are the only ways out.
        setCancelable(false);
        View closeView = findViewById(R.id.hp);
        this.webView = findViewById(R.id.ns);
        // Assigned before the pulse is posted and before the listeners are attached, because
        // DelayedPromoPulse reads cardView when it runs.
        this.cardView = findViewById(R.id.ba);
        ((TextView) findViewById(R.id.fc)).setText(R.string.coloring_now);
        // Runs DelayedPromoPulse once, 2000 ms after creation, on the looper of the thread
        // running onCreate.
        new Handler().postDelayed(new DelayedPromoPulse(this), 2000L);
        closeView.setOnClickListener(new PromoCloseClickListener(this));
        this.cardView.setOnClickListener(new LinkClickListener(this));


        ImageView bannerImage = findViewById(R.id.ho);
        // The banner always has the file name banner.png; only the folder changes between
        // promotions.
        String bannerUrl = RequestClient.join( RequestClient.trackerUrl, this.bannerFolder, "banner.png");
        // The same drawable is shown while loading and when the load fails.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(bannerImage).asBitmap().error(R.drawable.fk).placeholder(R.drawable.fk);
        // The listener gets the same URL and the host context, not the dialog.
        requestBuilder = requestBuilder.listener(new UrlImageListener(bannerUrl, this.hostContext));
        requestBuilder = requestBuilder.load(bannerUrl);
        requestBuilder.into(bannerImage);
        TextView picsLine = findViewById(R.id.hb);
        TextView featureLine = findViewById(R.id.hc);
        TextView freeLine = findViewById(R.id.hd);
        picsLine.setText( bulletedString( R.string.more_pics ));
        featureLine.setText(bulletedString(R.string.more_feature));
        freeLine.setText(bulletedString(R.string.coloring_free));
    }

    public void show() {
        super.show();
    }
}
