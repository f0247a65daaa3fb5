/*
 * Opens a new RateDialog over the settings fragment's activity each time the rate entry is tapped.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.RateDialog;
import app.media.util.PrefsHelper;

public final class RateUsClickListener implements View.OnClickListener {
  public final SettingsFragment fragment;

  public RateUsClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    FragmentActivity activity = fragment.getActivity();
    PrefsHelper.getString(activity, "sp:rate:us");
    RateDialog dialog = new RateDialog(activity);
    dialog.show();
  }
}
