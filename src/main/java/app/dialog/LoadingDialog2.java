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

import app.data.loader.StringImageListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.calvofen.config.RequestClient;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Loading dialog that cannot be cancelled. It shows a banner image from the folder passed in and
 * three bulleted feature lines.
 */
public class LoadingDialog2 extends BaseDialog {

    public final Context context2;

    public final String bannerName;
    public final String bannerFolder;

    public WebView webView;
    public CardView cardView;

    public LoadingDialog2(Context paramContext, String folder2, String name) {
        super(paramContext);
        this.bannerName = name;
        this.bannerFolder = folder2;
        this.context2 = paramContext;
    }

    /**
     * The int and string arguments are ignored, so the dialog is dismissed whatever their values.
     */
    public static void dismissFromCallback(LoadingDialog2 paramDialog, int paramInt, String paramString) {
        paramDialog.dismiss();
    }

    /**
     * Puts "- " in front of a string resource, so a text "Free" becomes "- Free".
     */
    public final String bulletedString(int resId) {
        return String.format("- %s", new Object[]{this.context2.getString(resId)});
    }

    public void dismiss() {
        super.dismiss();
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.ba);
        // Back press and outside taps do not close it. Only the click listeners wired below can.
        setCancelable(false);
        View localView = findViewById(R.id.hp);
        this.webView = ((WebView) findViewById(R.id.ns));
        this.cardView = ((CardView) findViewById(R.id.ba));
        ((TextView) findViewById(R.id.fc)).setText(R.string.coloring_now);
        // Runs DelayedTitleShow once, 2000 ms after creation, on the looper of the thread
        // running onCreate.
        new Handler().postDelayed(new DelayedTitleShow(this), 2000L);
        localView.setOnClickListener(new DialogOptionClickListener(this));
        this.cardView.setOnClickListener(new LinkClickListener(this));


        ImageView localImageView = (ImageView) findViewById(R.id.ho);
        // The banner URL is built from the tracker URL, the folder given at construction and the
        // fixed file name "banner.png".
        String str = RequestClient.join( RequestClient.trackerUrl, this.bannerFolder, "banner.png");
        RequestBuilder<Bitmap> requestBuilder = Glide.with(localImageView).asBitmap().error(R.drawable.fk).placeholder(R.drawable.fk);
        requestBuilder = requestBuilder.listener(new StringImageListener(str, this.context2));
        requestBuilder = requestBuilder.load(str);
        requestBuilder.into(localImageView);
        TextView localTextView1 = (TextView) findViewById(R.id.hb);
        TextView localTextView2 = (TextView) findViewById(R.id.hc);
        TextView localTextView3 = (TextView) findViewById(R.id.hd);
        localTextView1.setText( bulletedString( R.string.more_pics ));
        localTextView2.setText(bulletedString(R.string.more_feature));
        localTextView3.setText(bulletedString(R.string.coloring_free));
    }

    public void show() {
        super.show();
    }
}
