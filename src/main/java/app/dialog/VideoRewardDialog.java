/*
 * Back-cancelable dialog that offers a rewarded video. Releasing the card runs WatchVideoAction,
 * whose ad listeners set rewarded and dismiss; releasing the button container only dismisses. The
 * reward is delivered in dismiss: when rewarded is true and a callback exists, onReward(2, null)
 * is called after the window closes.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.touch.AdViewBinder;
import com.telmevia.coloringbook.PlayArea;
import ive.kpop.coloring.paint.by.number.R;

public class VideoRewardDialog extends BaseDialog {
    public CardView cardLayout;
    public LinearLayout buttonContainer;
    public OnRewardListener callback;
    public Activity activity;
    public boolean rewarded = false;

    public VideoRewardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.rewarded && this.callback != null) {
            ((PlayArea.RewardCallback) this.callback).onReward(2, null);
        }
        this.cardLayout = null;
        this.buttonContainer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gg);
        setCancelable(true);
        ((TextView) findViewById(R.id.fc)).setText(R.string.ok);
        this.cardLayout = findViewById(R.id.ba);
        this.buttonContainer = findViewById(R.id.a3i);
        ((ImageView) findViewById(R.id.fb)).setImageResource(R.drawable.ic_video);
        findViewById(R.id.n7).setBackgroundResource(R.drawable.g2);
        new Handler().postDelayed(new DelayedRewardPulse(this), 1000L);
        new AdViewBinder().bind(this.cardLayout, new WatchVideoAction(this));
        new AdViewBinder().bind(this.buttonContainer, this::dismiss);
    }
}
