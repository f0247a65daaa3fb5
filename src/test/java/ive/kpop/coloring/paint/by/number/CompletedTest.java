/*
 * Drives the finish screen with a prepared finished picture and an in-memory media store provider.
 * setUp registers GalleryProvider under the media authority, grants image reading and writes the
 * picture's files for ITEM. open() then starts Completed for that item. The tests click its
 * controls and pump the main looper with idle, waitFor or waitForStartedActivity, which add real
 * sleeps so other threads can progress. They then read back what was saved through galleryRow and
 * markPixel, and close() compares colours with room for JPEG loss.
 */
package ive.kpop.coloring.paint.by.number;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;


import app.ads.AdUnitIds;
import app.ads.util.AppUtils;
import app.db.BoxHelper;
import app.dialog.ConfirmDialog;
import app.dialog.VideoWatermarkDialog;
import app.media.util.PrefsHelper;
import app.shop.AdManager;

import com.telmevia.coloringbook.Completed;
import com.telmevia.coloringbook.PlayArea;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The finish screen (J10): save to the gallery and share, restart, watermark removal by an ad.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompletedTest {
    /**
     * The item id behind every file path, intent extra, prefs key and gallery display name in
     * these tests.
     */
    static final String ITEM = "101";
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // MediaStore URIs use the media authority, so the screen's gallery inserts, queries and
        // file opens land in this provider.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // Grants image reading so gallery reads made under that permission can succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The picture's files are written anew before each test.
        finishedPicture(app, ITEM);
    }

    @Test
    public void shareSavesImageAndVideoToTheGalleryAndSharesTheImage() throws Exception {
        // the replay video was rendered before (5.mp4), so this save copies it
        writeFile(AppUtils.getVideoPath(app, ITEM), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        Completed completed = open();

        // The save may finish later, so the chooser is waited for by its action instead of being
        // read at once.
        completed.findViewById(R.id.y9).performClick();
        Intent chooser = waitForStartedActivity(completed, Intent.ACTION_CHOOSER);

        // Found by display name; it decodes at 400 px wide, the size finishedPicture gave the
        // green image.
        Uri image = galleryRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "PaintByNumber_101.jpg");
        assertNotNull("image saved to the gallery", image);
        Bitmap saved = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(image));
        assertEquals(400, saved.getWidth());
        // The chooser wraps an ACTION_SEND whose stream is the same gallery URI that was just
        // saved.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A video row by the same name shows the prepared video file was copied too.
        assertNotNull("video saved to the gallery",
                galleryRow(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "PaintByNumber_101.mp4"));
    }

    @Test
    public void confirmedRestartClearsThePictureAndReopensIt() {
        // saveArt needs the ObjectBox store, so the record is written only when the store opened.
        if (BoxHelper.boxStore != null) {
            AppUtils.saveArt("completed", ITEM, "1,2,3,4,5,6,", "#e53935", "#e53935;", 100);
        }
        Completed completed = open();

        // Clicking ww shows a ConfirmDialog; a touch released on its positive button confirms.
        completed.findViewById(R.id.ww).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        release(dialog.positiveButton);
        // A null action waits for the first started intent that names a component.
        Intent play = waitForStartedActivity(completed, null);

        assertEquals(PlayArea.class.getName(), play.getComponent().getClassName());
        assertEquals(ITEM, play.getStringExtra("itemId"));
        assertTrue(completed.isFinishing());
        // The restart removes the item's folder under the files directory.
        assertFalse("the picture's files are gone", new File(AppUtils.getFilesDirPath(app), ITEM).exists());
        // The MyArt store can't load on arm64 (no ObjectBox library there): the record check needs it.
        if (BoxHelper.boxStore != null) {
            assertNull(AppUtils.findArtByItemId(ITEM));
        }
    }

    @Test
    public void rewardedAdRemovesTheWatermarkFromTheNextSave() throws Exception {
        // The watermark bitmap's size tells markPixel where the centre of the mark lands.
        Bitmap mark = BitmapFactory.decodeResource(app.getResources(), R.drawable.logo_watermark);
        Completed completed = open();
        // The save is given 300 ms of looper time before the gallery is read.
        completed.saveArtwork(false);
        idle(300);
        // LIKE with a leading % matches any name ending that way, and galleryRow returns the
        // newest row; its pixel must be far from plain green.
        assertFalse("the mark is drawn", close(Color.GREEN, markPixel(galleryRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "%PaintByNumber_101.jpg"), mark)));

        // A rewarded ad is loaded first so the offer has one to show.
        AdManager.loadRewardAdForPlacement(completed, AdUnitIds.REWARDED_VIDEO);
        idle(300);
        // a3k opens a VideoWatermarkDialog; releasing a touch on its card plays the ad, and 300 ms
        // later the reward has been granted.
        completed.findViewById(R.id.a3k).performClick();
        VideoWatermarkDialog offer = (VideoWatermarkDialog) ShadowDialog.getLatestDialog();
        release(offer.cardView);
        idle(300);

        // The reward hides watermarkButton and stores false under ITEM + "_watermark"; the default
        // of true means a missing key fails this assert.
        assertEquals(View.GONE, completed.watermarkButton.getVisibility());
        assertFalse(PrefsHelper.getBoolean(app, ITEM + "_watermark", true));
        completed.saveArtwork(false);
        idle(300);
        // The second save, now the newest row, is plain green at the same spot.
        assertTrue("no mark", close(Color.GREEN, markPixel(galleryRow(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "%PaintByNumber_101.jpg"), mark)));
    }

    Completed open() {
        // The screen is given the item id through the itemId extra.
        Intent intent = new Intent(app, Completed.class).putExtra("itemId", ITEM);
        // setup() takes the activity through create, start, resume and visible.
        Completed completed = Robolectric.buildActivity(Completed.class, intent).setup().get();
        // Work the screen posts while starting runs during these 100 ms.
        idle(100);
        return completed;
    }

    /** The colour where the watermark sits in the newest saved image: 5 px in from the corner. */
    int markPixel(Uri image, Bitmap mark) throws Exception {
        Bitmap saved = BitmapFactory.decodeStream(app.getContentResolver().openInputStream(image));
        // Centre of a mark placed 5 px in from the bottom-right corner; for a 40 px mark on the
        // 400 px image, x = 400 - 5 - 20 = 375.
        return saved.getPixel(saved.getWidth() - 5 - mark.getWidth() / 2, saved.getHeight() - 5 - mark.getHeight() / 2);
    }

    /** Equal but for the JPEG's loss. */
    static boolean close(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha; green (0, 255, 0)
        // against (10, 240, 5) gives 10 + 15 + 5 = 30, under 60, so close.
        return Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual)) < 60;
    }

    static void release(View view) {
        // A down and an up at (1, 1) in the view's coordinates, both at time 0, so the view sees a
        // tap at its top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (and lets worker threads run) until the condition holds, at most 20 s. */
    static void waitFor(BooleanSupplier done) {
        // 400 rounds of 50 ms of looper time plus a 50 ms sleep, giving 20 s of looper time and
        // about as much wall time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static Intent waitForStartedActivity(Activity activity, String action) {
        // A one-element array lets the lambda keep the match across rounds.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Pops started intents until one matches; intents that don't match are consumed, so a
            // later wait won't see them.
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null) {
                // With no action given, any intent naming a component matches; otherwise the
                // actions must be equal.
                if (action == null ? next.getComponent() != null : action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The newest gallery row whose name matches (LIKE), or null. */
    static Uri galleryRow(Uri table, String name) {
        Context app = RuntimeEnvironment.getApplication();
        try (Cursor c = app.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?", new String[]{name}, MediaStore.MediaColumns._ID + " DESC")) {
            // An empty cursor gives null; the try closes the cursor either way.
            return c.moveToFirst() ? ContentUris.withAppendedId(table, c.getLong(0)) : null;
        }
    }

    /**
     * A finished picture's files as the colouring screen leaves them: the SVG (2.data, from the
     * content stand-in's data.zip), the preview (3.png) and the finished image (5.jpg, plain green).
     */
    static void finishedPicture(Context context, String itemId) throws Exception {
        // The item's folder inside the app's files directory.
        String dir = AppUtils.getFilesDirPath(context) + File.separator + itemId;
        // Fetches data.zip from the host named by the content.host system property and unzips it
        // into that folder; setUp fails if unzipping reports failure.
        try (InputStream zip = new URL(System.getProperty("content.host") + "/op_dev/117/items/" + itemId + "/data.zip").openStream()) {
            assertTrue(AppUtils.unzipTo(context, zip, dir));
        }
        // One 400 x 400 plain green image is written twice: as the JPEG cover and as the PNG,
        // whose quality argument PNG ignores.
        Bitmap image = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(AppUtils.getCoverImagePath(context, itemId))) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (FileOutputStream out = new FileOutputStream(AppUtils.getPngPath(context, itemId))) {
            image.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
    }

    static void writeFile(String path, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
    }

    /**
     * The device's media store for the test (Robolectric has none): one SQLite table of images and
     * videos, file contents in the cache dir.
     */
    public static class GalleryProvider extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives an in-memory database, so the provider made in each
         * setUp starts with no rows.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // kind holds the URI's second path segment, images or video, so both MediaStore tables
            // share one SQL table.
            db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _display_name TEXT,"
                    + " mime_type TEXT, relative_path TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query is limited to the URI's kind, and the caller's selection is wrapped in
            // brackets so an OR inside it stays within that limit.
            String where = "kind = ?" + (selection == null ? "" : " AND (" + selection + ")");
            // The kind goes first in the argument array to fill the first ?, followed by the
            // caller's arguments.
            String[] all = new String[1 + (args == null ? 0 : args.length)];
            all[0] = uri.getPathSegments().get(1);
            if (args != null) {
                System.arraycopy(args, 0, all, 1, args.length);
            }
            return db.query("media", projection, where, all, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Copied, so adding kind leaves the caller's values unchanged.
            ContentValues row = new ContentValues(values);
            row.put("kind", uri.getPathSegments().get(1));
            // The new row id is appended to the URI, giving for example .../images/media/7, the
            // form that delete and openFile parse.
            return ContentUris.withAppendedId(uri, db.insert("media", null, row));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes by the id in the URI and ignores the selection.
            return db.delete("media", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            // Contents live in the cache directory as media-<id>; row ids are unique across both
            // kinds, so images and videos never share a file.
            File file = new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri));
            try {
                // MODE_CREATE is added so the first write to a new row creates its file; any
                // failure surfaces as an IllegalStateException.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
