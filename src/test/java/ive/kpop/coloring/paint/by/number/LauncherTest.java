/*
 * Robolectric tests for the app's start: the region and device values set by the application, the
 * launch screen's policy dialog and timer, the tabs, back-to-exit, and the server content load.
 * Time is driven by hand on the paused main looper. idleFor moves the clock forward so scheduled
 * launch steps run. idleUntil keeps draining the looper and sleeping real time, so work on other
 * threads can post back. launchToTabs stores the policy as accepted before building the Launcher,
 * which lets later tests skip the dialog. The two loggedToFirebase helpers search the events that
 * the analytics instance recorded.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import android.coloring.tm.monetize.PackageUtils;

import app.ads.AdUnitIds;
import app.common.RemoteConfig;
import app.data.loader.DataLoader;
import app.ads.util.AppUtils;
import app.dialog.PolicyDialog;
import app.dialog.RateDialog;
import app.env.NetworkUtils;
import app.home.GalleryFragment;
import app.home.MyArtsFragment;
import app.home.SettingsFragment;
import app.media.util.PrefsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telmevia.coloringbook.GameApp;
import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.events.MainTabEvent;
import com.telmevia.coloringbook.item.AllFactory;
import com.telmevia.coloringbook.item.BannerFactory;
import com.telmevia.coloringbook.item.ThemesFactory;
import com.telmevia.coloringbook.item.UINotifyEvent;

import contentserver.ContentServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** J1-J4: the app starts, the launch screen leads to the tabs, the tabs switch, the content loads. */
@RunWith(AppTestRunner.class)
public class LauncherTest {

    /** Runs the main looper, letting background work (HTTP, files) post back, until done or 10 s. */
    static void idleUntil(BooleanSupplier done) {
        // Uses a 10000 ms limit, enough for the HTTP and file work behind the content load.
        idleUntil(done, 10000);
    }

    /**
     * The condition is checked before every pass, so the method returns at once when it already
     * holds. It returns quietly on timeout and leaves failure to the caller's assertions. With a
     * condition that is always false, as in the offline check below, it simply waits the whole
     * timeout.
     */
    static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs every task that is due on the main looper. The 20 ms real sleep that
            // follows gives background threads time to post their results for the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    static void idleFor(long ms) {
        // Moves the looper's clock by ms and runs every task due by then, with no real waiting.
        // Unlike idleUntil, it gives other threads no time to catch up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean loggedToFirebase(String event) {
        // Matches on the event name only: the first element of each recorded pair.
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().stream()
                .anyMatch(e -> e.first.equals(event));
    }

    private static boolean loggedToFirebase(String event, String value) {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().stream()
                .anyMatch(e -> e.first.equals(event) && value.equals(e.second.getString("p1")));
    }

    /** A launch past the policy: the tabs show after the launch timer. */
    static Launcher launchToTabs(Intent intent) {
        // Stores 1 under sp:privacy:show, the same value that clicking the policy button saves in
        // firstLaunchShowsPolicyThenTimerLeadsToTabs, so the launch goes past the dialog.
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication(), null).edit().putInt("sp:privacy:show", 1).commit();
        Launcher launcher = Robolectric.buildActivity(Launcher.class, intent).setup().get();
        // These three steps follow the first-launch test's timing: 600 ms for the first posted
        // steps, 10100 ms to pass the launch timer, then 600 ms for the tabs to appear.
        idleFor(600);
        idleFor(10100);
        idleFor(600);
        return launcher;
    }

    @Test
    public void appStartSetsRegionAndDeviceValues() {
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        // The test's default country settings leave the flag false before any telephony values are
        // changed.
        assertFalse(PackageUtils.isRussia);
        assertEquals(android.os.Build.VERSION.SDK_INT, NetworkUtils.sdkInt);
        assertEquals(2, NetworkUtils.spanCount);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.e5), NetworkUtils.cornerRadius);

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            shadowOf(telephony).setNetworkCountryIso("ru");
            // onCreate is called again by hand so the region check reruns with the changed
            // telephony values. The network case logs user_russia with p1 "network".
            app.onCreate();
            assertTrue(PackageUtils.isRussia);
            assertTrue(loggedToFirebase("user_russia", "network"));
            shadowOf(telephony).setNetworkCountryIso("de");
            // The network country is no longer "ru", but an upper-case SIM country "RU" still sets
            // the flag, and this time the event's p1 is "sim".
            shadowOf(telephony).setSimCountryIso("RU");
            app.onCreate();
            assertTrue(PackageUtils.isRussia);
            assertTrue(loggedToFirebase("user_russia", "sim"));
        } finally {
            // The flag is static, so it is put back even when an assertion fails, and later tests
            // do not start with it set.
            PackageUtils.isRussia = false;
        }
    }

    @Test
    public void firstLaunchShowsPolicyThenTimerLeadsToTabs() {
        // No policy preference is stored here, so the first launch shows PolicyDialog after 600
        // ms.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        idleFor(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog && dialog.isShowing());
        // Nothing moves while the policy is open.
        idleFor(11000);
        // 11000 ms is longer than the 10100 ms the timer needs, so the view still being GONE shows
        // the timer is held while the dialog is open.
        assertEquals(View.GONE, launcher.findViewById(R.id.ny).getVisibility());

        dialog.findViewById(R.id.ba).performClick();
        // The click stores the acceptance. Only after that does the same 10100 + 600 ms sequence
        // bring up the tabs, each with 3 pager pages.
        assertEquals(1, PrefsHelper.getInt(launcher, "sp:privacy:show", 0));
        idleFor(10100);
        idleFor(600);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ny).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.zl).getVisibility());
        assertEquals(3, launcher.pagerAdapter.getCount());
    }

    @Test
    public void launchStepsStopWhenTheScreenIsDestroyed() {
        PrefsHelper.getPrefs(RuntimeEnvironment.getApplication(), null).edit().putInt("sp:privacy:show", 1).commit();
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        idleFor(600);
        // The activity is destroyed 600 ms in, before the launch timer ends. Idling 11000 ms
        // afterwards lets any leftover scheduled step run, and startedLoading staying false proves
        // none did.
        controller.pause().stop().destroy();
        idleFor(11000);
        assertFalse(controller.get().startedLoading);
    }

    @Test
    public void laterLaunchFromNotificationGoesStraightToTabs() {
        // The notification extras cause a notify_open event. The policy dialog is absent because
        // launchToTabs stored the acceptance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Launcher.class)
                .putExtra("src", "src_notify").putExtra("dot", "daily");
        Launcher launcher = launchToTabs(intent);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PolicyDialog);
        assertTrue(loggedToFirebase("notify_open"));
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ny).getVisibility());
    }

    @Test
    public void tabsShowTheirPagesAskForRatingAndBackTwiceExits() {
        Launcher launcher = launchToTabs(null);
        assertTrue(launcher.pagerAdapter.getItem(0) instanceof GalleryFragment);
        assertTrue(launcher.pagerAdapter.getItem(1) instanceof MyArtsFragment);
        assertTrue(launcher.pagerAdapter.getItem(2) instanceof SettingsFragment);

        // Switching works both ways: a click on navigation child 2 moves the pager, and a
        // MainTabEvent posted on EventBus moves both the pager and the navigation's currentItem.
        launcher.bottomNavigation.getChildAt(2).performClick();
        idleFor(100);
        assertEquals(2, launcher.viewPager.getCurrentItem());
        EventBus.getDefault().post(new MainTabEvent(1));
        idleFor(100);
        assertEquals(1, launcher.viewPager.getCurrentItem());
        assertEquals(1, launcher.bottomNavigation.currentItem);

        // Completed's "ask for a rating" reaches the tabs once a day.
        EventBus.getDefault().post(new UINotifyEvent(0));
        idleFor(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        // Showing the rating dialog also marks today as checked, which is what limits the request
        // to once a day.
        assertTrue(AppUtils.wasCheckedToday(launcher));

        // The first back press only arms the exit: the activity keeps running.
        launcher.onBackPressed();
        assertFalse(launcher.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        try {
            // If the second press calls System.exit, ExitBlocker turns it into a SecurityException
            // whose message carries the status, so the test JVM keeps running. The previous
            // manager is restored in finally. isFinishing being true shows that finish was
            // requested on the second press.
            System.setSecurityManager(new ExitBlocker());
            launcher.onBackPressed();
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void contentAndConfigLoadFromTheServerAndFailuresKeepTheCache() {
        Launcher launcher = launchToTabs(null);
        // Waits up to 10 s until all four loads are in: the remote config, the themes, the
        // categories and the banners.
        idleUntil(() -> RemoteConfig.getInstance().interstitialId != null
                && ThemesFactory.getInstance().getThemes() != null
                && !AllFactory.getInstance().getCategories().isEmpty()
                && !BannerFactory.getInstance().getDatas().isEmpty());
        assertEquals("a1c3e5f7b2d40001", AdUnitIds.interstitialId);
        assertEquals("a1c3e5f7b2d40002", AdUnitIds.rewardPlacement);
        // The config is also written under files/config as the saved copy that the offline check
        // below relies on.
        File config = new File(launcher.getFilesDir(), "config/config.dat");
        assertTrue(config.exists());
        assertEquals(3, BannerFactory.getInstance().getDatas().size());
        assertNotNull(new File(launcher.getFilesDir(), "config/" + DataLoader.CATEGORY_FILE));

        // The server goes away: the saved copies still fill the gallery.
        AllFactory.getInstance().getCategories().clear();
        BannerFactory.getInstance().getDatas().clear();
        ContentServer.setOffline(true);
        try {
            DataLoader.getInstance().restoreAll();
            idleUntil(() -> false, 1000);
        } finally {
            ContentServer.setOffline(false);
        }
        // The same 3 banners, plus the categories, come back from the files on disk.
        assertEquals(3, BannerFactory.getInstance().getDatas().size());
        assertFalse(AllFactory.getInstance().getCategories().isEmpty());
    }

    /**
     * A security manager that vetoes exit and nothing else. checkExit throws with the status in
     * its message. The empty checkPermission lets every other check pass, including the test's own
     * call that puts the previous manager back.
     */
    static class ExitBlocker extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
