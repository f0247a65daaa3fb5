/*
 * Checks that analytics events end up in both the Flurry and the Firebase event logs. Those logs
 * persist for the whole run, so setUp records how long each one already is. flurry() and
 * firebase() then return only the events logged after that mark. find() scans such a list for the
 * parameters of the last event with a given name, so each test fires events and looks them up by
 * name in both logs.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.util.AppUtils;
import app.media.util.AnalyticsLogger;
import com.telmevia.coloringbook.Launcher;
import com.telmevia.coloringbook.events.Analysis;

/** The analytics facade (J18): GameApp starts it, and every event reaches Flurry and Firebase. */
@RunWith(AppTestRunner.class)
public class AnalyticsTest {
    private Application app;
    /**
     * Size of FlurryAgent's event log when setUp ran; flurry() skips this many entries.
     */
    private int flurryBefore;
    /**
     * The same mark for the Firebase log of this application, used by firebase().
     */
    private int firebaseBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        flurryBefore = FlurryAgent.getLoggedEvents().size();
        firebaseBefore = FirebaseAnalytics.getInstance(app).getLoggedEvents().size();
    }

    /** The events each back end received since setUp (the stand-ins keep them for the whole run). */
    private List<Pair<String, Map<String, String>>> flurry() {
        List<Pair<String, Map<String, String>>> all = FlurryAgent.getLoggedEvents();
        // The view runs from the mark to the size at call time, so it must be taken after the
        // events are sent; with no new events it is empty.
        return all.subList(flurryBefore, all.size());
    }

    private List<Pair<String, Bundle>> firebase() {
        List<Pair<String, Bundle>> all = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        return all.subList(firebaseBefore, all.size());
    }

    /** The last one of that name: GameApp starts the back ends once per (test) application. */
    private static <T> T find(List<Pair<String, T>> events, String name) {
        // Stays null when no event has that name, which turns into an assertNotNull failure or a
        // NullPointerException in the tests.
        T found = null;
        for (Pair<String, T> e : events) {
            // Calling equals on name keeps a null event name from throwing; each later match
            // overwrites the earlier one, so the last one wins.
            if (name.equals(e.first)) {
                found = e.second;
            }
        }
        return found;
    }

    @Test
    public void startEventReachesBothBackEnds() {
        Robolectric.buildActivity(Launcher.class).setup();
        // Advancing the main looper 600 ms runs work the launch posted with a delay before the
        // logs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Map<String, String> flurryParams = find(flurry(), "game_open");
        assertNotNull("Flurry got game_open", flurryParams);
        // The Flurry parameters must carry the device id under uid, compared with
        // AppUtils.getDeviceId for the same application.
        assertEquals(AppUtils.getDeviceId(app), flurryParams.get("uid"));
        assertNotNull("Firebase got game_open", find(firebase(), "game_open"));
    }

    @Test
    public void valueGoesUnderEachBackEndsKey() {
        // One value, checked under two keys: info in Flurry's parameters and p1 in Firebase's
        // bundle.
        AnalyticsLogger.sendEventWithValue("pic_click", "101");
        Map<String, String> flurryParams = find(flurry(), "pic_click");
        assertEquals("101", flurryParams.get("info"));
        assertTrue(flurryParams.containsKey("uid"));
        assertEquals("101", find(firebase(), "pic_click").getString("p1"));

        // A sub type with its JSON data: both reach each back end.
        Analysis.get().send("ad_show", "reward", "{\"unit\":\"r1\"}");
        // Flurry is checked only for the JSON data under p2; Firebase is checked for the sub type
        // under p1 and the data under p2.
        assertEquals("{\"unit\":\"r1\"}", find(flurry(), "ad_show").get("p2"));
        assertEquals("reward", find(firebase(), "ad_show").getString("p1"));
        assertEquals("{\"unit\":\"r1\"}", find(firebase(), "ad_show").getString("p2"));
    }
}
