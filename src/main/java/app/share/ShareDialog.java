package app.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dialog.BaseDialog;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Lists the apps that take shared text, then a "More" row for the system chooser. A tapped row goes
 * to the ShareTargetListener (its tag is the app's component, null for "More") and closes the
 * dialog; cancelling it tells the listener's chooser listener that nothing was picked.
 */
public class ShareDialog extends BaseDialog {
    public final Activity activity;
    public final boolean cancelable;
    public final ShareTargetListener listener;

    public ShareDialog(Activity activity, boolean cancelable, ShareTargetListener listener) {
        super(activity);
        this.activity = activity;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.share_dialog);
        setCancelable(cancelable);
        // Back or an outside tap counts as no choice; setCancelable(false) turns this off.
        setOnCancelListener(dialog -> listener.chooserListener.onChosen(false));
        ViewGroup targets = findViewById(R.id.share_targets);
        // Only apps that accept plain text are listed, which matches the shared link.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(send, 0)) {
            ActivityInfo target = info.activityInfo;
            // An explicit component, so tapping the row opens that app directly rather than a
            // chooser.
            addRow(targets, info.loadLabel(activity.getPackageManager()), new ComponentName(target.packageName, target.name));
        }
        // Always added last; its null tag makes the listener fall back to the system chooser.
        addRow(targets, activity.getString(R.string.share_more), null);
    }

    private void addRow(ViewGroup targets, CharSequence label, ComponentName component) {
        // false: the parent supplies only layout params, and the row is added below.
        TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.share_target, targets, false);
        row.setText(label);
        row.setTag(component);
        row.setOnClickListener(view -> {
            // Listener first, then dismiss. dismiss doesn't fire the cancel listener, so onChosen
            // isn't called a second time.
            listener.onClick(view);
            dismiss();
        });
        targets.addView(row);
    }
}
