/*
 * Robolectric tests of colouring in PlayArea for picture 101, with native graphics. open() starts
 * the activity for an item id, waits for loading to finish and draws one frame so the canvas has
 * its size and matrix. tap() maps a point from the picture's 2500-unit space into view coordinates
 * and sends a down/up pair. selectColor clicks a palette chip. setUp makes the file downloader's
 * service bindable and reports free disk space before each test, and the tests count on both so
 * that loading can finish.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.telmevia.coloringbook.Completed;
import com.telmevia.coloringbook.PlayArea;
import com.telmevia.coloringbook.item.AssetsItem;
import com.telmevia.coloringbook.orm.MyArt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import app.ads.util.AppUtils;
import app.coloring.svg.ColorEntry;
import app.coloring.svg.ColoringDrawable;
import app.db.BoxHelper;
import app.dialog.RewardDialog;
import app.gallery.ui.ColorListAdapter;
import app.play.RewardListener;

/**
 * Colouring (J9) through PlayArea, with picture 101 of the content-server stand-in: six 650-unit
 * squares, ids 1 and 6 #e53935, 2 and 4 #1e88e5, 3 and 5 #43a047.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayAreaTest {
    /**
     * Region centres in SVG units, looked up by id - 1. Columns sit at 475, 1250 and 2025 and rows
     * at 775 and 1725, so region 5 is at (1250, 1725).
     */
    private static final float[][] CENTRES = {{475, 775}, {1250, 775}, {2025, 775}, {475, 1725}, {1250, 1725}, {2025, 1725}};
    /** The downloader's service: one instance, as its own process on a device. */
    private static IBinder downloaderService;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // What the system does on a device: the downloader's service answers its bind, and the
        // disk has room (Robolectric reports no free space).
        if (downloaderService == null) {
            // The binder is made only on the first setUp and then reused, because the static field
            // outlives each test instance.
            downloaderService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class)
                    .create().get().onBind(new Intent());
        }
        ComponentName service = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        // Any later bindService for this component is given the saved binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, downloaderService);
        // Registers 100000 total, free and available blocks for the files directory, so disk-space
        // checks pass.
        ShadowStatFs.registerStats(app.getFilesDir(), 100000, 100000, 100000);
    }

    @Test
    public void colouringPicture101ToTheEndOpensCompleted() throws Exception {
        ActivityController<PlayArea> controller = open("101");
        PlayArea activity = controller.get();
        // The progress maximum is the 6 regions, and the palette holds the 3 colours, numbered
        // from 1.
        assertEquals(6, activity.progressBar.getMax());
        assertEquals(3, activity.colorAdapter.getItemCount());
        assertEquals("#e53935", activity.colorAdapter.items.get(0).hex);
        assertEquals(2, activity.colorAdapter.items.get(1).number);

        String[] colors = {"#e53935", "#1e88e5", "#43a047"};
        int[][] regions = {{1, 6}, {2, 4}, {3, 5}};
        // Each colour is selected, its two regions are tapped, and then 2 s of looper time lets
        // the fills and animations finish before the next colour.
        for (int c = 0; c < colors.length; c++) {
            selectColor(activity, colors[c]);
            for (int id : regions[c]) {
                tap(activity, CENTRES[id - 1][0], CENTRES[id - 1][1]);
            }
            idle(Duration.ofSeconds(2));
        }
        assertEquals(6, activity.progressBar.getProgress());
        assertEquals("100%", activity.progressText.getText().toString());

        Intent next = null;
        // Waits up to 100 rounds of 20 ms sleep plus 100 ms of looper time for PlayArea to start
        // the next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("Completed opened", next);
        assertEquals(Completed.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("itemId"));
        assertTrue(activity.isFinishing());
        // the finished image for Completed, and the preview for the lists
        Bitmap image;
        try (FileInputStream in = new FileInputStream(AppUtils.getCoverImagePath(activity, "101"))) {
            image = BitmapFactory.decodeStream(in);
        }
        assertEquals(1000, image.getWidth());
        // The cover is 1000 px for 2500 units, so (190, 310) × 2.5 = (475, 775), which is region
        // 1's centre. Its channels must sum to within 30 of #e53935 to allow for scaling.
        int pixel = image.getPixel(190, 310);
        assertTrue(Math.abs(Color.red(pixel) - 0xe5) + Math.abs(Color.green(pixel) - 0x39) + Math.abs(Color.blue(pixel) - 0x35) < 30);
        assertTrue(new File(AppUtils.getPngPath(activity, "101")).exists());
    }

    @Test
    public void tapOutsideOrOnAnotherColourFillsNothing() throws Exception {
        PlayArea activity = open("101").get();
        // #e53935 is selected: a tap between the rows, and one on #1e88e5's region 2
        tap(activity, 1250, 250);
        tap(activity, CENTRES[1][0], CENTRES[1][1]);
        assertEquals("", activity.paintView.getFilledIds());
        assertEquals(0, activity.progressBar.getProgress());

        tap(activity, CENTRES[0][0], CENTRES[0][1]);
        assertEquals("1,", activity.paintView.getFilledIds());
        assertEquals(1, activity.progressBar.getProgress());
        // 1 of 6 regions is shown as "16%": 100 / 6 is cut to 16, not rounded.
        assertEquals("16%", activity.progressText.getText().toString());
    }

    @Test
    public void reopeningRestoresTheProgress() throws Exception {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        ActivityController<PlayArea> controller = open("101");
        PlayArea activity = controller.get();
        tap(activity, CENTRES[0][0], CENTRES[0][1]);
        selectColor(activity, "#43a047");
        tap(activity, CENTRES[2][0], CENTRES[2][1]);
        // Destroying the activity saves the progress: 2 of 6 regions is stored as 33 percent, with
        // an in-progress status and a preview PNG.
        controller.pause().stop().destroy();

        MyArt art = AppUtils.findArtByItemId("101");
        assertEquals("inprogress", art.getStatus());
        assertEquals(33, art.getPercent());
        assertTrue("the preview", new File(AppUtils.getPngPath(activity, "101")).exists());

        activity = open("101").get();
        assertEquals("1,3,", activity.paintView.getFilledIds());
        // The colour picked last, #43a047, is selected again on reopening.
        assertEquals("#43a047", activity.selectedColor);
        assertEquals(2, activity.progressBar.getProgress());
        assertEquals("33%", activity.progressText.getText().toString());
        // a painted region is not filled again
        tap(activity, CENTRES[2][0], CENTRES[2][1]);
        assertEquals(2, activity.progressBar.getProgress());
        // Region 5 is #43a047, the current colour, so it fills and its id is added after 3.
        tap(activity, CENTRES[4][0], CENTRES[4][1]);
        assertEquals("1,3,5,", activity.paintView.getFilledIds());
    }

    @Test
    public void theRewardDialogGrantsOnce() throws Exception {
        AppTestRunner.assumeStoreOpen(BoxHelper.boxStore);
        PlayArea activity = open("101").get();
        // The hint count is read from the user property before the dialog, so the expected total
        // can be computed from it.
        int hints = AppUtils.getUserProperty().getHint();
        RewardDialog dialog = new RewardDialog(activity, new AssetsItem(), false);
        dialog.callback = new RewardListener(activity);
        dialog.show();
        // the watched ad's result: 6 hints, not 3 more on top of the dismissal's
        RewardDialog.notifyResult(dialog, 1);
        dialog.dismiss();
        assertEquals(hints + 6, AppUtils.getUserProperty().getHint());
        // The activity's hint label must show the new total as well.
        assertEquals(String.valueOf(hints + 6), activity.hintText.getText().toString());
    }

    @Test
    public void aFinishedColoursSparkIsInThatColour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ColorListAdapter.ColorViewHolder holder = (ColorListAdapter.ColorViewHolder)
                new ColorListAdapter(app).onCreateViewHolder(new FrameLayout(app), 0);
        holder.item = new ColorEntry();
        holder.item.hex = "#1e88e5";
        holder.playFillAnimation("#1e88e5", true);
        LottieAnimationView spark = (LottieAnimationView) holder.animationContainer.getChildAt(0);
        // Lottie loads the composition asynchronously, so the test waits up to 200 rounds of 10
        // ms.
        for (int i = 0; i < 200 && spark.getComposition() == null; i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(10));
        }
        // Frame 0 is drawn into a 100×100 bitmap, so its centre pixel is (50, 50).
        spark.setProgress(0f);
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        spark.getDrawable().setBounds(0, 0, 100, 100);
        spark.getDrawable().draw(new Canvas(frame));
        // p.json's layers S1 to S14 start as dots at its centre
        assertEquals(Color.parseColor("#1e88e5"), frame.getPixel(50, 50));
    }

    @Test
    public void brokenDataReportsTheLoadError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A small SVG written for id 999, which the loader is expected to reject.
        File data = new File(AppUtils.getSecondaryDataPath(app, "999"));
        data.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(data)) {
            writer.write("<svg viewBox=\"0 0 2500 2500\">\n<path id=\"1\" d=\"M0 0 Q 5 5 9 9\" fill=\"#e53935\"/>\n</svg>\n");
        }
        PlayArea activity = Robolectric.buildActivity(PlayArea.class,
                new Intent(app, PlayArea.class).putExtra("itemId", "999")).setup().get();
        // The file disappearing marks the end of the failed load. The wait is at most 100 rounds.
        for (int i = 0; i < 100 && data.exists(); i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        assertEquals(app.getString(R.string.play_load_error), activity.loadingText.getText().toString());
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertFalse("the broken file is dropped", data.exists());
        assertFalse(activity.loaded);
    }

    private static ActivityController<PlayArea> open(String itemId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PlayArea> controller = Robolectric.buildActivity(PlayArea.class,
                new Intent(app, PlayArea.class).putExtra("itemId", itemId)).setup();
        PlayArea activity = controller.get();
        // Up to 300 rounds of 20 ms real sleep plus 100 ms of looper time, until the loading view
        // leaves VISIBLE.
        for (int i = 0; i < 300 && activity.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        assertTrue("loaded", activity.loaded);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // Robolectric lays the views out but draws no frame: draw the first one
        View decor = activity.getWindow().getDecorView();
        // The scratch bitmap matches the decor's laid-out size. The idle afterwards runs anything
        // that drawing posted.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        idle(Duration.ofMillis(100));
        return controller;
    }

    private static void idle(Duration duration) {
        // Moves the looper clock and runs the tasks that are due, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Taps the canvas where the point (in the SVG's 2500-unit space) is shown. */
    private static void tap(PlayArea activity, float x, float y) {
        ColoringDrawable drawable = activity.paintView.coloringDrawable;
        // The point is scaled by baseScale into the drawable's units. viewMatrix then applies the
        // current zoom and pan to give view coordinates.
        float[] point = {x * drawable.baseScale, y * drawable.baseScale};
        drawable.viewMatrix.mapPoints(point);
        long now = SystemClock.uptimeMillis();
        activity.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The up event comes 50 ms after the down at the same spot, which makes a tap. The 100 ms
        // idle lets the fill and the progress update run.
        activity.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        idle(Duration.ofMillis(100));
    }

    /** Clicks the colour's chip in the palette. */
    private static void selectColor(PlayArea activity, String hex) {
        RecyclerView list = activity.recyclerView;
        // Only the chips currently laid out are searched. After the click, the paint view's picked
        // colour must equal hex.
        for (int i = 0; i < list.getChildCount(); i++) {
            View chip = list.getChildAt(i);
            ColorListAdapter.ColorViewHolder holder = (ColorListAdapter.ColorViewHolder) list.getChildViewHolder(chip);
            if (hex.equals(holder.item.hex)) {
                chip.performClick();
                idle(Duration.ofMillis(100));
                assertEquals(hex, activity.paintView.getPickColor());
                return;
            }
        }
        // Reached when no visible chip has that colour.
        throw new AssertionError("no chip for " + hex);
    }
}
