/*
 * Drives SettingsFragment inside a Robolectric FragmentActivity and checks what each control
 * leaves behind: the switches flip and write preferences that a fresh fragment reads back,
 * feedback starts a mailto intent carrying app details, and the rate dialog sends five stars to
 * the store and fewer stars to a thank-you toast. setUp attaches the fragment with commitNow, so
 * every test can look up views at once. The rate helper opens the dialog, taps a star and the rate
 * button, then advances the main looper so delayed work has run before the asserts.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.RateDialog;
import app.home.SettingsFragment;
import app.media.util.PrefsHelper;
import app.media.util.UsageCounter;

/** The Settings tab (J15): its switches, feedback mail and rate us. */
@RunWith(AppTestRunner.class)
public class SettingsTest {
    private FragmentActivity activity;
    private SettingsFragment settings;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // is resumed along with it.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        settings = new SettingsFragment();
        // commitNow, not commit, so getView() is non-null as soon as setUp returns, without idling
        // the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
    }

    /**
     * A click flips a CompoundButton's checked state; the button is returned so the caller can
     * assert the new state. The id must name a CompoundButton in the fragment's view.
     */
    private CompoundButton toggle(int id) {
        CompoundButton button = settings.getView().findViewById(id);
        button.performClick();
        return button;
    }

    @Test
    public void eachSwitchStoresItsSetting() {
        // Called once before any toggle, so the consume(1) after the toggles shows what they
        // recorded rather than earlier state.
        UsageCounter.getInstance().consume(1);
        // Each getBoolean default is the opposite of the expected value, so an assert passes only
        // if the key was actually written. Vibrator and auto colour end unchecked after one click,
        // and hide colored ends checked.
        assertFalse(toggle(R.id.settings_vibrator).isChecked());
        assertFalse(PrefsHelper.getBoolean(activity, "p_vibrator_open", true));
        assertFalse(toggle(R.id.settings_auto_color).isChecked());
        assertFalse(PrefsHelper.getBoolean(activity, "p_auto_switch_color", true));
        assertTrue(toggle(R.id.settings_hide_colored).isChecked());
        assertTrue(PrefsHelper.getBoolean(activity, "p_hide_colored_open", false));
        // the gallery refreshes its pages on its next resume
        assertTrue(UsageCounter.getInstance().consume(1));

        // a new page shows what is stored
        SettingsFragment again = new SettingsFragment();
        // The replacement fragment builds new views, so its checked states can only come from the
        // stored preferences.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        assertFalse(((CompoundButton) again.getView().findViewById(R.id.settings_vibrator)).isChecked());
        assertTrue(((CompoundButton) again.getView().findViewById(R.id.settings_hide_colored)).isChecked());
    }

    @Test
    public void feedbackOpensAMailWithTheDeviceFooter() {
        settings.getView().findViewById(R.id.settings_feedback).performClick();

        // Robolectric records the started intent instead of launching anything, and this returns
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto", intent.getData().getScheme());
        assertEquals("Feedback", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("AppName:" + activity.getString(R.string.app_name)));
        assertTrue(text, text.contains("AppVersion:1.0"));
    }

    @Test
    public void feedbackWithoutAMailAppOrAfterThePageLeftDoesNotCrash() {
        View feedback = settings.getView().findViewById(R.id.settings_feedback);
        // With checkActivities(true), starting an intent that nothing resolves throws, as it would
        // on a device with no mail app. The test passes only if neither click lets an exception
        // escape, including the second one on the view left behind after the fragment was removed.
        shadowOf(activity.getApplication()).checkActivities(true);
        feedback.performClick();
        activity.getSupportFragmentManager().beginTransaction().remove(settings).commitNow();
        feedback.performClick();
    }

    /**
     * stars is used directly as an index into starViews. The 300 ms idle lets posted work after
     * the rate click, such as dismissal, finish.
     */
    private RateDialog rate(int stars) {
        settings.getView().findViewById(R.id.settings_rate).performClick();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        dialog.starViews.get(stars).performClick();
        dialog.rateButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStore() {
        RateDialog dialog = rate(5);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link is built from the running package name and is aimed at one package, so no
        // chooser appears.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        assertFalse(dialog.isShowing());
        // read by Completed, which then stops asking for a rating
        assertEquals("1", PrefsHelper.getString(activity, "sp:rate:us"));
    }

    @Test
    public void fewerStarsThankTheUser() {
        RateDialog dialog = rate(4);

        // Null means fewer than five stars started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.thanks_to_user), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // a second dismiss, as by its owner, and one before the dialog was shown do nothing
        dialog.dismiss();
        new RateDialog(activity).dismiss();
    }
}
