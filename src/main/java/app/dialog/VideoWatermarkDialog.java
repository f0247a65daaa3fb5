/*
 * Back-cancelable dialog that shows a message and an OK card. Releasing the card runs
 * OkDismissAction, which calls the OnConfirmListener and then dismisses. Releasing the button
 * container only dismisses, with no listener call. One second after onCreate,
 * DelayedWatermarkPulse animates the card.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.touch.AdViewBinder;
import ive.kpop.coloring.paint.by.number.R;

public class VideoWatermarkDialog extends BaseDialog {
    public CardView cardView;
    public LinearLayout buttonContainer;
    /**
     * Defaults to empty, but the constructor always overwrites it with its argument, which may be
     * null.
     */
    public String message = "";
    public OnConfirmListener listener;
    public Activity activity;

    public VideoWatermarkDialog(Activity activity, String message) {
        super(activity);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.cardView = null;
        this.buttonContainer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gh);
        setCancelable(true);
        TextView okText = findViewById(R.id.fc);
        okText.setTextColor(this.activity.getResources().getColor(R.color.mm));
        okText.setText(R.string.ok);
        TextView messageText = findViewById(R.id.message);
        // TextUtils.isEmpty is true for null and for "", so either leaves the text defined in the
        // layout.
        if (!TextUtils.isEmpty(this.message)) {
            messageText.setText(this.message);
        }
        this.cardView = findViewById(R.id.ba);
        this.buttonContainer = findViewById(R.id.a3i);
        ((ImageView) findViewById(R.id.fb)).setImageResource(R.drawable.ic_video);
        findViewById(R.id.n7).setBackgroundResource(R.drawable.g2);
        new Handler().postDelayed(new DelayedWatermarkPulse(this), 1000L);
        new AdViewBinder().bind(this.cardView, new OkDismissAction(this));
        new AdViewBinder().bind(this.buttonContainer, this::dismiss);
    }
}
