/*
 * Checks the replay-video export. The first test opens Completed on a finished picture, taps save,
 * waits for an mp4 row to appear in the gallery, then opens the written file with jcodec to count
 * its frames. The second runs ImageExportTask directly against a path that cannot be written, and
 * checks that the handler gets one error code while no gallery row or file is made. NATIVE
 * graphics mode gives real bitmap pixels to encode.
 */
package ive.kpop.coloring.paint.by.number;

import static ive.kpop.coloring.paint.by.number.CompletedTest.galleryRow;
import static ive.kpop.coloring.paint.by.number.CompletedTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import app.ads.util.AppUtils;
import app.export.task.ImageExportTask;
import app.media.util.BitmapSequence;
import app.media.util.TaskContext;

import com.telmevia.coloringbook.Completed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The replay video (J12): frames encoded to mp4 and copied to the gallery.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoExportTest {
    Application app;
    /**
     * The what code of each message the handler receives, kept in arrival order.
     */
    final List<Integer> answers = new ArrayList<>();
    Handler handler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the test gallery provider under the media authority, so MediaStore inserts and
        // galleryRow queries reach it.
        Robolectric.setupContentProvider(CompletedTest.GalleryProvider.class, "media");
        // add always returns true, so the callback reports every message as handled.
        handler = new Handler(Looper.getMainLooper(), msg -> answers.add(msg.what));
    }

    @Test
    public void savingAFinishedPictureWritesItsReplayAsAVideo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        CompletedTest.finishedPicture(app, "101");
        Completed completed = Robolectric.buildActivity(Completed.class,
                new Intent(app, Completed.class).putExtra("itemId", "101")).setup().get();
        // Clicks save only once the picture's drawable has loaded.
        waitFor(() -> completed.paintView.coloringDrawable != null);

        completed.findViewById(R.id.il).performClick();
        waitFor(() -> galleryRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "PaintByNumber_101.mp4") != null);

        // the replay: the line art, then one frame more for each of picture 101's 3 colours
        MP4Demuxer mp4 = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(new File(AppUtils.getVideoPath(app, "101"))));
        // 4 frames: the line art plus one per colour, 1 + 3.
        assertEquals(4, mp4.getVideoTrack().getMeta().getTotalFrames());
    }

    @Test
    public void aFailedExportReportsTheErrorAloneAndSavesNothing() throws Exception {
        List<Bitmap> frames = new ArrayList<>();
        frames.add(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // A plain file named after the item id sits where the item's folder would go.
        File blocker = new File(app.getFilesDir(), "101");
        blocker.getParentFile().mkdirs();
        blocker.createNewFile();
        // the item's folder is a plain file, so the video can't be written
        String path = AppUtils.getVideoPath(app, "101");
        new ImageExportTask(new BitmapSequence(frames), 480, new TaskContext(app, handler, "101", path), path, 10).execute();
        waitFor(() -> !answers.isEmpty());

        // The list must hold exactly that one code, so any other message sent before or after it
        // fails the test.
        assertEquals(List.of(-10011), answers);
        assertNull(galleryRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "%"));
        // No partial video file is left at the item's path.
        assertFalse(new File(AppUtils.getVideoPath(app, "101")).exists());
    }
}
