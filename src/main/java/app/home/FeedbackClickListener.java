/*
 * Opens a mail app with a prefilled feedback message when the settings entry is tapped. The body
 * starts with blank lines for the user's own text, followed by a block of app and device details
 * (app name, SDK level, model, version name, device id, language and stored install time) fenced
 * by marker lines.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.ads.util.AppUtils;
import app.media.util.AnalyticsLogger;
import app.media.util.PrefsHelper;

import ive.kpop.coloring.paint.by.number.R;

import java.util.Locale;

public final class FeedbackClickListener implements View.OnClickListener {
  public final SettingsFragment fragment;

  public FeedbackClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    // getActivity() returns null once the fragment is detached; the click then does nothing.
    Context activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:feedback@mail.example"));
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
    // The marker lines join their words with non-breaking spaces, the Brand line carries
    // Build.MODEL, and install time falls back to "notime" when the preference is absent.
    String feedback = "\n\n\n\n\n-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text below-----------\nAppName:"
        + activity.getResources().getString(R.string.app_name) + "\n"
        + "Platform:Android\n"
        + "System Version:" + Build.VERSION.SDK_INT + "\n"
        + "Brand:" + Build.MODEL + "\n"
        + "AppVersion:" + AnalyticsLogger.getVersionName(activity) + "\n"
        + "UserId:" + AppUtils.getDeviceId(activity) + "\n"
        + "Language:" + Locale.getDefault().getLanguage() + "\n"
        + "InstallData:" + PrefsHelper.getStringOrDefault(activity, "p_app_install_time", "notime") + "\n"
        + "-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text above-----------\n";
    intent.putExtra(Intent.EXTRA_TEXT, feedback);
    // Without a mail app nothing handles the intent, and the click does nothing.
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }
  }
}
