package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.media.util.PrefsHelper;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Settings page: the vibration, auto colour switch and hide coloured switches (each saved by its
 * listener as it changes), feedback mail and rate us.
 */
public class SettingsFragment extends LazyLoadFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.settings_page, container, false);
    // Checked from the stored values first, so that only the user's changes reach the listeners.
    CompoundButton vibrator = view.findViewById(R.id.settings_vibrator);
    // With nothing stored, vibration and auto colour switch default to on.
    vibrator.setChecked(PrefsHelper.getBoolean(getActivity(), "p_vibrator_open", true));
    vibrator.setOnCheckedChangeListener(new VibratorSwitchListener(this));
    CompoundButton autoColor = view.findViewById(R.id.settings_auto_color);
    autoColor.setChecked(PrefsHelper.getBoolean(getActivity(), "p_auto_switch_color", true));
    autoColor.setOnCheckedChangeListener(new AutoColorSwitchListener(this));
    CompoundButton hideColored = view.findViewById(R.id.settings_hide_colored);
    // Hide coloured defaults to off.
    hideColored.setChecked(PrefsHelper.getBoolean(getActivity(), "p_hide_colored_open", false));
    hideColored.setOnCheckedChangeListener(new HideColoredSwitchListener(this));
    // Feedback and rate are plain clicks with no stored state.
    view.findViewById(R.id.settings_feedback).setOnClickListener(new FeedbackClickListener(this));
    view.findViewById(R.id.settings_rate).setOnClickListener(new RateUsClickListener(this));
    return view;
  }
}
