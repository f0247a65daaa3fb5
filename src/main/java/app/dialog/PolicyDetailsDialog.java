package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import ive.kpop.coloring.paint.by.number.R;

/**
 * The privacy policy in full, opened from the policy dialog's details link; Close dismisses it.
 */
public class PolicyDetailsDialog extends BaseDialog {
    public final Activity activity;

    public PolicyDetailsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.policy_details);
        // Set after setContentView so the window fills the whole screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Close is the only control wired here that dismisses it.
        findViewById(R.id.policy_close).setOnClickListener(new CloseClickListener(this));
    }
}
