/*
 * Stores the hide-colored switch state in p_hide_colored_open, then marks UsageCounter entries 1
 * and 2 so the pages reload later; GalleryFragment.onResume consumes mark 1.
 */
package app.home;

import android.widget.CompoundButton;

import app.media.util.PrefsHelper;
import app.media.util.UsageCounter;

public final class HideColoredSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    PrefsHelper.putBoolean(fragment.getActivity(), "p_hide_colored_open", checked);
    UsageCounter.getInstance().mark(1);
    UsageCounter.getInstance().mark(2);
  }

  public HideColoredSwitchListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
