/*
 * Full-screen policy dialog that back cannot close, so the accept handler is what runs the
 * listener and dismisses it. The constructor sets and styles the content. On first show, onCreate
 * wires the details link to PolicyDetailsClickListener and the accept view to
 * PolicyAcceptClickListener, then schedules that view's pulse. show() sends policy_page_enter
 * after the window appears.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telmevia.coloringbook.events.Analysis;

import ive.kpop.coloring.paint.by.number.R;

public class PolicyDialog extends BaseDialog {
    public Activity activity;
    public OnConfirmListener listener;

    public PolicyDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        // The content view is set in the constructor, so the views styled just below already exist
        // before onCreate.
        setContentView(R.layout.gi);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
        setCancelable(false);
        ((TextView) findViewById(R.id.fc)).setTextColor(this.activity.getResources().getColor(R.color.mn));
        findViewById(R.id.n7).setBackgroundResource(R.drawable.g_);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // MATCH_PARENT on both axes makes the window fill the screen, overriding the centred
        // gravity set in the constructor.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If any lookup fails, the exception is printed and the remaining wiring is skipped,
        // including the accept listener and the pulse.
        try {
            findViewById(R.id.fb).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.fc)).setText(R.string.accept);
            findViewById(R.id.wh).setOnClickListener(new PolicyDetailsClickListener(this));
            View acceptView = findViewById(R.id.ba);
            acceptView.setOnClickListener(new PolicyAcceptClickListener(this));
            new Handler().postDelayed(new DelayedViewPulse(this, acceptView), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        Analysis.get().send("policy_page_enter");
    }
}
