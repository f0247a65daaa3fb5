package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.YandexMediation;
import app.ads.AdUnitIds;
import app.ads.util.AppUtils;
import app.dialog.TimedPopup;
import app.media.util.PrefsHelper;
import app.shop.AdManager;
import com.telmevia.coloringbook.Launcher;

/** The app-switch interstitial (J16): Home, then back to a tracked screen. */
@RunWith(AppTestRunner.class)
public class AppSwitchTest {
    private Application app;
    private ActivityController<Launcher> launcher;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // PrefsHelper keeps the prefs of the first application for the whole run.
        PrefsHelper.cache.clear();
        // Privacy already accepted: the launch goes through the progress timer to the tabs.
        PrefsHelper.getPrefs(app, null).edit().putInt("sp:privacy:show", 1).commit();
        // Starts disarmed, so only the close-dialogs broadcast can arm the switch.
        AdRunEnvironment.setAdSwitchEnable(false);
        launcher = Robolectric.buildActivity(Launcher.class).setup();
        // 0.5 s restore, 10 s progress timer, then startLoading: the switch manager is registered
        // at +2 s and the interstitial loaded at +5 s.
        idle(18_000);
        // Without a loaded switch interstitial the tests below would have nothing to show.
        assertTrue(AdManager.isInterstitialReady(AdUnitIds.SWITCH_INTERSTITIAL));
        // The manager came in after the Launcher had started: it learns the screen when the user
        // next comes back to it (here from another screen).
        launcher.pause().stop();
        launcher.restart().resume();
        // Lets the work posted by resume finish before each test starts.
        idle(100);
    }

    /** The user presses Home (the system closes its dialogs). */
    private void home() {
        launcher.pause().stop();
        // This broadcast, sent when Home is pressed, is what arms the switch ad.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        idle(100);
    }

    @Test
    public void backFromHomeShowsPopupThenInterstitial() {
        long adTimeBefore = AdManager.lastAdTime;
        home();
        launcher.restart().resume();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof TimedPopup);
        assertTrue(popup.isShowing());

        // 1.5 s in, still inside the popup's 2 s.
        idle(1_500);
        assertTrue("the popup stays up for 2 s", popup.isShowing());
        // At 2.5 s the popup is gone and the ad has run, which moves lastAdTime forward.
        idle(1_000);
        assertTrue("the interstitial was shown and closed", AdManager.lastAdTime > adTimeBefore);
        assertFalse(popup.isShowing());

        // The ad just shown disarmed the switch: coming back again without Home shows nothing.
        launcher.pause().stop();
        launcher.restart().resume();
        idle(100);
        // Still the same dialog object, so no new popup was created.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void destroyingAnotherScreenKeepsTheVisibleOneArmed() {
        launcher.pause();
        ActivityController<Launcher> second = Robolectric.buildActivity(Launcher.class).setup();
        // The first Launcher is destroyed while the second is in front; the armed state must
        // survive that.
        launcher.stop().destroy();
        // Disarmed here, so a later true can only come from the broadcast after the second screen
        // stops.
        AdRunEnvironment.setAdSwitchEnable(false);
        second.pause().stop();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        idle(100);
        assertTrue(AdRunEnvironment.adSwitchEnable());
    }

    /** Each loaded interstitial starts the retries again, so later failures are retried too. */
    @Test
    public void aLoadedInterstitialRenewsTheRetries() {
        // Any non-zero count will do; a successful load must reset it to 0.
        AdManager.interstitialRetries = 11;
        AdManager.loadInterstitial(launcher.get(), AdUnitIds.defaultInterstitialId, false, null);
        idle(100);
        assertEquals(0, AdManager.interstitialRetries);
    }

    /** Yandex's interstitial shows once: after it is dismissed it is no longer reported loaded. */
    @Test
    public void yandexInterstitialIsSpentOnceShown() {
        YandexMediation yandex = new YandexMediation();
        yandex.loadInterstitial(launcher.get(), "i1", false, null);
        idle(100);
        assertTrue(yandex.isInterstitialLoaded("i1"));
        // Showing and dismissing uses the ad up; another show needs a new load.
        yandex.showInterstitial(launcher.get(), "i1");
        idle(100);
        assertFalse(yandex.isInterstitialLoaded("i1"));
    }

    @Test
    public void premiumUserGetsNoSwitchAd() {
        // After this call the switch still arms on Home, but no popup may appear.
        AppUtils.markPrelaunch(app);
        Dialog before = ShadowDialog.getLatestDialog();
        home();
        assertTrue(AdRunEnvironment.adSwitchEnable());
        launcher.restart().resume();
        // 3 s is past the 2 s popup delay, so a popup would already be showing.
        idle(3_000);
        Dialog after = ShadowDialog.getLatestDialog();
        assertSame(before, after);
        // Also rules out the earlier dialog being a switch popup itself.
        assertFalse(after instanceof TimedPopup);
    }
}
