/*
 * Robolectric tests of the My Art tab with native graphics. Records are written directly with
 * AppUtils.saveArt. host() places a MyArtsFragment in a bare AppCompatActivity, and items() reads
 * back the ids that a tab's list adapter holds. The store-backed tests call
 * AppTestRunner.assumeStoreOpen first, and the delete test guards its record steps with a null
 * check on the store. The dialog tests open AnalyticsLogger.showConfirmDialog directly and reuse
 * CompletedTest's helpers to wait, to release buttons and to catch started activities.
 */
package ive.kpop.coloring.paint.by.number;

import static ive.kpop.coloring.paint.by.number.CompletedTest.idle;
import static ive.kpop.coloring.paint.by.number.CompletedTest.release;
import static ive.kpop.coloring.paint.by.number.CompletedTest.waitFor;
import static ive.kpop.coloring.paint.by.number.CompletedTest.waitForStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.util.AppUtils;
import app.art.save.ArtSaveDialog;
import app.db.BoxHelper;
import app.dialog.ConfirmDialog;
import app.home.ArtListFragment;
import app.home.MyArtsFragment;
import app.media.util.AnalyticsLogger;

import com.telmevia.coloringbook.Completed;
import com.telmevia.coloringbook.PlayArea;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The My Art tab (J11): its two lists, and the saved-picture dialog's actions.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyArtTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void listsShowInProgressAndCompletedPicturesInTheirTabs() {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        // One record at 40 and one at 100 with a different status. Tab 0 must list only 101 and
        // tab 1 only 102.
        AppUtils.saveArt("inprogress", "101", "1,2,", "#e53935", "", 40);
        AppUtils.saveArt("completed", "102", "1,2,3,", "#1e88e5", "#1e88e5;", 100);

        MyArtsFragment myArt = host().myArt;

        assertEquals("101", items(myArt, 0));
        assertEquals("102", items(myArt, 1));
        ArtListFragment inProgress = (ArtListFragment) myArt.tabAdapter.getFragmentAt(0);
        // The first row's label shows the stored 40 as "40%".
        TextView percent = inProgress.recyclerView.getLayoutManager().getChildAt(0).findViewById(R.id.v5);
        assertEquals("40%", percent.getText().toString());
    }

    @Test
    public void aFinishedPictureMovesToCompletedWhenMyArtComesBack() throws Exception {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        AppUtils.saveArt("inprogress", "101", "1,2,", "#e53935", "", 40);
        Host host = host();
        assertEquals("101", items(host.myArt, 0));
        // The host is paused and stopped here, so that restart and resume later act like returning
        // to My Art after the colouring screen.
        host.controller.pause().stop();

        // the colouring screen's last save, then Completed's continue
        AppUtils.saveArt("completed", "101", "1,2,3,4,5,6,", "#e53935", "#e53935;", 100);
        // CompletedTest.finishedPicture prepares 101's finished files. Releasing Completed's ba
        // button ends that screen, as its continue action does.
        CompletedTest.finishedPicture(app, "101");
        Completed completed = Robolectric.buildActivity(Completed.class,
                new Intent(app, Completed.class).putExtra("itemId", "101")).setup().get();
        release(completed.findViewById(R.id.ba));
        idle(100);
        assertTrue(completed.isFinishing());
        // Coming back refreshes both lists: 101 leaves tab 0, which becomes "", and shows in tab
        // 1.
        host.controller.restart().resume();
        idle(100);

        assertEquals("", items(host.myArt, 0));
        assertEquals("101", items(host.myArt, 1));
    }

    @Test
    public void deleteFromTheDialogRemovesFilesAndRecord() throws Exception {
        CompletedTest.finishedPicture(app, "101");
        // BoxHelper.boxStore is null where the store could not open, so the record is written only
        // when it exists. The file checks still run either way.
        if (BoxHelper.boxStore != null) {
            AppUtils.saveArt("completed", "101", "1,2,3,4,5,6,", "#e53935", "#e53935;", 100);
        }
        // A one-element array, so the lambda can record that the callback ran.
        boolean[] deleted = new boolean[1];
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AnalyticsLogger.showConfirmDialog(activity, "101", true, () -> deleted[0] = true);
        ArtSaveDialog dialog = (ArtSaveDialog) ShadowDialog.getLatestDialog();
        // Clicking w6 in the saved-picture dialog opens a ConfirmDialog. Releasing its positive
        // button should delete the picture, call the callback and close the first dialog.
        dialog.findViewById(R.id.w6).performClick();
        release(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveButton);
        waitFor(() -> !dialog.isShowing());

        assertTrue("the list was told", deleted[0]);
        // The picture's entry under the app's files path must be gone.
        assertFalse(new File(AppUtils.getFilesDirPath(app), "101").exists());
        // The MyArt store can't load on arm64 (no ObjectBox library there): the record check needs it.
        if (BoxHelper.boxStore != null) {
            assertNull(AppUtils.findArtByItemId("101"));
        }
    }

    @Test
    public void continueOnAPictureInProgressReopensIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        AnalyticsLogger.showConfirmDialog(activity, "101", false, null);
        ArtSaveDialog dialog = (ArtSaveDialog) ShadowDialog.getLatestDialog();
        // With the false flag and no callback, clicking w3 should start PlayArea for the same item
        // and close the dialog.
        dialog.findViewById(R.id.w3).performClick();

        Intent play = waitForStartedActivity(activity, null);
        assertEquals(PlayArea.class.getName(), play.getComponent().getClassName());
        assertEquals("101", play.getStringExtra("itemId"));
        assertFalse(dialog.isShowing());
    }

    /**
     * Holds the controller so tests can drive the host's lifecycle, together with the fragment
     * under test.
     */
    static class Host {
        ActivityController<AppCompatActivity> controller;
        MyArtsFragment myArt;
    }

    /** My Art as the Launcher's second tab shows it. */
    static Host host() {
        Host host = new Host();
        host.controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.myArt = new MyArtsFragment();
        // commitNow attaches the fragment at once into the activity's content view. The 100 ms
        // idle then lets its lists fill.
        host.controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host.myArt).commitNow();
        idle(100);
        return host;
    }

    /** The item ids a list shows, comma separated. */
    static String items(MyArtsFragment myArt, int tab) {
        // The page is switched without animation, so it is current after a single 100 ms idle.
        myArt.viewPager.setCurrentItem(tab, false);
        idle(100);
        ArtListFragment list = (ArtListFragment) myArt.tabAdapter.getFragmentAt(tab);
        StringBuilder ids = new StringBuilder();
        // Joins the ids in adapter order: two items 101 and 102 give "101,102", and an empty list
        // gives "".
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            ids.append(i == 0 ? "" : ",").append(list.adapter.arts.get(i).getItemId());
        }
        return ids.toString();
    }
}
