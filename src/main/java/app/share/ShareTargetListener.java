package app.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Shares the app's store link with the app whose component is the clicked view's tag, or through
 * the system chooser when the tag is null, and tells the chooser listener whether it could.
 */
public class ShareTargetListener implements View.OnClickListener {
    public final ShareTask.ShareChooserListener chooserListener;
    public final Activity activity;

    public ShareTargetListener(ShareTask.ShareChooserListener chooserListener, Activity activity) {
        this.chooserListener = chooserListener;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text, activity.getString(R.string.app_name), link));
        // The tag is set by ShareDialog.addRow; null means the More row.
        ComponentName target = (ComponentName) view.getTag();
        try {
            if (target != null) {
                activity.startActivity(send.setComponent(target));
            } else {
                // A null title leaves the system's default chooser title.
                activity.startActivity(Intent.createChooser(send, null));
            }
            // Reported as soon as startActivity returns; whether the user actually shares is not
            // known.
            chooserListener.onChosen(true);
        } catch (Exception e) {
            e.printStackTrace();
            // A target that is gone or refuses the intent counts as not chosen.
            chooserListener.onChosen(false);
        }
    }
}
