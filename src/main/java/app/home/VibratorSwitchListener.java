/*
 * Saves the vibration switch's checked state under the p_vibrator_open preference of the
 * fragment's activity, each time the switch is toggled.
 */
package app.home;

import android.widget.CompoundButton;

import app.media.util.PrefsHelper;

public final class VibratorSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsFragment fragment;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    PrefsHelper.putBoolean(fragment.getActivity(), "p_vibrator_open", checked);
  }

  public VibratorSwitchListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
