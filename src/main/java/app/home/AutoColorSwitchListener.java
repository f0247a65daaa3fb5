/*
 * Saves the settings switch's checked state under the p_auto_switch_color preference of the
 * fragment's activity, each time the switch is toggled.
 */
package app.home;

import android.widget.CompoundButton;

import app.media.util.PrefsHelper;

public final class AutoColorSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    PrefsHelper.putBoolean(fragment.getActivity(), "p_auto_switch_color", checked);
  }

  public AutoColorSwitchListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
