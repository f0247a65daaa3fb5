/*
 * Saves finished artwork and videos into shared storage and the MediaStore, drawing a share card
 * or watermark onto bitmaps first. saveImage decodes an item's cover image and passes it through
 * saveBitmap. It then records the save path on the item's MyArt entry and asks the media scanner
 * to index the file. saveBitmap layers the overlays, then inserts a MediaStore image row through
 * saveToMediaStore on Android Q and later, or writes the file directly on older versions.
 * saveVideo copies a video into a new MediaStore video row unless one with the same name exists.
 * The path helpers build file names from the item id with its prefix stripped, inside a per-app
 * folder.
 */
package app.media.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.ads.util.AppUtils;
import app.db.BoxHelper;

import com.telmevia.coloringbook.GameApp;
import com.telmevia.coloringbook.item.BannerFactory;
import com.telmevia.coloringbook.orm.MyArt;

import ive.kpop.coloring.paint.by.number.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ArtFileNamer {

    /**
     * saveBitmap catches its own exceptions and returns false when nothing was written; the
     * record is then left as it was and false is returned.
     */
    public static boolean saveImage(final Context context, String imagePath, String itemId, boolean needOverlay) {

        boolean result = false;

        try {

            // The bitmap comes from the item's cover image path; imagePath is only where the
            // result is written.
            String path = AppUtils.getCoverImagePath(context, itemId);
            Bitmap bitmap = BitmapFactory.decodeFile(path);

            // needOverlay maps to the watermark flag only, and the share card is never added here.
            // saveBitmap recycles the decoded bitmap.
            if (!saveBitmap(context, bitmap, imagePath, false, needOverlay)) {
                return false;
            }

            // An item with no stored record gets a new MyArt carrying itemId, so the put below
            // stores either the found record or the new one.
            MyArt myArt = AppUtils.findArtByItemId(itemId);
            if (myArt == null) {
                myArt = new MyArt();
                myArt.setItemId(itemId);
            }

            // An existing version is kept; only a null or empty one takes the current version from
            // BannerFactory.
            if (myArt.getPic_version() == null || myArt.getPic_version().equalsIgnoreCase("")) {
                myArt.setPic_version(BannerFactory.getInstance().getVersion());
            }

            myArt.setSavePath(imagePath);
            BoxHelper.put(MyArt.class, myArt);

            File imageFile = new File(imagePath);
            // The media scanner broadcast is sent for imagePath on every Android version.
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(imageFile)));
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void saveVideo(Context context, String originPath, String itemId) {

        // The inner try cleans up the row and the stream, while this outer catch prints and
        // swallows every exception, so callers get no failure signal.
        try {

            {
                OutputStream outputStream = null;
                Uri uri = null;
                try {

                    ContentResolver resolver = context.getContentResolver();
                    String videoPath = getVideoPath(itemId);
                    // The display name is the text after the last '/', so "/dir/x12.mp4" gives
                    // "x12.mp4".
                    String filename = videoPath.subSequence(videoPath.lastIndexOf("/") + 1, videoPath.length()).toString();

                    String relativePath = getRelativeDir();

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                    // RELATIVE_PATH exists only from Q on; older versions insert the row without
                    // it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
                    }

                    Uri contentVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    // the video is already in the media store
                    Uri foundUri = findMediaUri(context, true, filename);
                    // When a match is found, nothing is copied and no row is added, so a later
                    // save never replaces the stored video.
                    if (foundUri != null) {
                        return;
                    }

                    // From here on uri is set, so any IOException below deletes this row in the
                    // catch.
                    uri = resolver.insert(contentVideo, contentValues);

                    if (uri == null) {
                        throw new IOException("Failed to create new MediaStore record.");
                    }

                    outputStream = resolver.openOutputStream(uri);

                    if (outputStream == null) {
                        throw new IOException("Failed to get output stream.");
                    }

                    // Copies originPath in 4096-byte chunks until read returns -1 at end of file.
                    try (FileInputStream original = new FileInputStream(originPath)) {
                        int length;
                        byte[] bytes = new byte[4096];
                        while (-1 != (length = original.read(bytes))) {
                            outputStream.write(bytes, 0, length);
                        }
                    }

                    outputStream.flush();

                } catch (IOException e) {
                    // The row is removed before rethrowing, so a failed copy leaves no empty
                    // entry; the outer catch then prints the error.
                    if (uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                    }

                    throw e;
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Bitmap applyWatermark(Bitmap image, Bitmap watermarkBmp) {

        // A null image yields null, and watermarkBmp must not be null. Neither input is recycled;
        // the result is a new ARGB_8888 bitmap the size of image.
        if (image == null) {
            return null;
        }

        int w = image.getWidth(), h = image.getHeight();
        int ww = watermarkBmp.getWidth(), wh = watermarkBmp.getHeight();
        int paddingRight = 5;
        int paddingBottom = 5;

        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(b);

        cv.drawBitmap(image, 0, 0, null);
        // A 100x40 mark on a 1000x800 image lands at (895, 755), 5 px in from both edges.
        cv.drawBitmap(watermarkBmp, w - ww - paddingRight, h - wh - paddingBottom, null);

        cv.save();
        cv.restore();

        return b;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width) {

        Bitmap bitmap;
        // A BitmapDrawable's bitmap is scaled straight to width x width with no filtering, so a
        // 200x100 source at width 50 is squashed to 50x50.
        if (drawable instanceof BitmapDrawable) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {

                return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, width, false);
            }
        }

        // Other drawables render into a new square bitmap; a width of 0 or less gives a 1x1 bitmap
        // so createBitmap gets a positive size.
        if (width <= 0) {

            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        } else {

            bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, width);
        drawable.draw(canvas);

        return bitmap;
    }

    public static String getRelativeDir() {
        // Used as RELATIVE_PATH and matches the DCIM folder that getSaveDir returns on Q and
        // later.
        return Environment.DIRECTORY_DCIM + File.separator + GameApp.instance.getString(R.string.app_name);
    }

    public static String getJpgPath(String itemId) {
        // For example, itemId "Color_12" gives "<save dir>/<save_path_name>12.jpg".
        return getSaveDir() + "/" + GameApp.instance.getString(R.string.save_path_name) + stripPrefix(itemId) + ".jpg";
    }

    public static String stripPrefix(String itemId) {

        // Only one prefix kind is removed. If "Color_" occurs anywhere, all its occurrences go and
        // any "OilTM_" stays; otherwise every "OilTM_" is removed. An id with neither comes back
        // unchanged.
        if (itemId.indexOf("Color_") >= 0) {
            return itemId.replace("Color_", "");
        } else {
            return itemId.replace("OilTM_", "");
        }
    }

    public static String getSaveDir() {

        String path = "";
        // Q and later save under DCIM and older versions under Pictures, each in a folder named
        // after the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + GameApp.instance.getString(R.string.app_name);
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + File.separator + GameApp.instance.getString(R.string.app_name);
        }

        File dir = new File(path);
        if (!dir.exists()) {
            // The mkdirs result is ignored, and the path is returned whether or not the folder
            // exists.
            dir.mkdirs();
        }

        return path;
    }

    @SuppressLint("Range")
    public static Uri findMediaUri(Context context, boolean isVideo, String filename) {

        Uri query;
        String[] projection = {BaseColumns._ID};

        Uri queryImg = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri queryVideo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        if (isVideo) {

            query = queryVideo;

        } else {

            query = queryImg;
        }

        // LIKE with the raw name, so "_" and "%" in filename act as wildcards; the newest row first.
        final String selection = MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(query, projection, selection, new String[]{filename}, BaseColumns._ID + " DESC");
        // With no rows, moveToFirst just returns false, and getLong runs only after the count
        // shows a row.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {

            long mediaId = cursor.getLong(cursor.getColumnIndex(projection[0]));
            cursor.close();
            // Appends the id to the collection Uri, so id 42 in the images collection gives
            // "<images uri>/42".
            return Uri.parse(query.toString() + "/" + mediaId);
        }

        cursor.close();
        return null;
    }

    public static String getVideoPath(String itemId) {
        return getSaveDir() + "/" + GameApp.instance.getString(R.string.save_path_name) + stripPrefix(itemId) + ".mp4";
    }

    public static Bitmap overlayBitmap(Bitmap bitmapBottom, Bitmap bitmapLarge) {

        // Returns null if either bitmap is null or recycled; neither input is recycled here.
        if (bitmapBottom == null || bitmapBottom.isRecycled()) {
            return null;
        }

        if (bitmapLarge == null || bitmapLarge.isRecycled()) {
            return null;
        }

        // A mutable copy is needed for the Canvas to draw on, and it leaves bitmapBottom
        // unchanged.
        Bitmap bitmap = bitmapBottom.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        int newBottomWidth = bitmapBottom.getWidth();
        int newBottomHeight = bitmapBottom.getHeight();

        Rect rectOut = new Rect(0, 0, newBottomWidth, newBottomHeight);
        Rect rectIn = new Rect(0, 0, bitmapLarge.getWidth(), bitmapLarge.getHeight());

        // bitmapLarge is stretched over the whole bottom bitmap, so a 2000x2000 card over
        // 1000x1000 art is drawn at 1000x1000.
        canvas.drawBitmap(bitmapLarge, rectIn, rectOut, null);

        return bitmap;
    }

    public static Uri saveToMediaStore(@NonNull Context context, @NonNull Bitmap imageBitmap, @NonNull String filePath) throws IOException {

        OutputStream outputStream = null;
        Uri uri = null;
        try {

            ContentResolver resolver = context.getContentResolver();
            // Takes the name after the last '/'. With no slash, lastIndexOf gives -1 and the whole
            // path is used.
            String filename = filePath.subSequence(filePath.lastIndexOf("/") + 1, filePath.length()).toString();
            String relativePath = getRelativeDir();

            ContentValues contentValues = new ContentValues();
            Uri contentImg = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // a name already taken in the media store gets a random prefix
            Uri foundUri = findMediaUri(context, false, filename);
            if (foundUri != null) {
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, AnalyticsLogger.randomString(3) + filename);
            } else {
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            }
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            // RELATIVE_PATH is put unconditionally; saveBitmap calls this method only on Q and
            // later.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);

            uri = resolver.insert(contentImg, contentValues);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            outputStream = resolver.openOutputStream(uri);
            // Writes JPEG at quality 60. A false return from compress becomes an IOException, so
            // the catch deletes the row.
            if (!imageBitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream)) {
                throw new IOException("Failed to write the image.");
            }

        } catch (IOException e) {
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }

            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }

        return uri;
    }

    /**
     * Writes source to targetPath, optionally under the share card and watermark. Returns false
     * when the image could not be written.
     */
    public static boolean saveBitmap(Context context, Bitmap source, String targetPath, boolean needLogo, boolean needMark) {

        Bitmap returnBmp = null;
        Bitmap performBmp = null;
        try {

            // source is recycled in the finally block, so the caller must not use it after this
            // call, whether it succeeds or not.
            performBmp = source;

            if (needLogo) {
                // The share card is decoded again on each call and stretched over the whole image.
                performBmp = overlayBitmap(performBmp, BitmapFactory.decodeResource(context.getResources(), R.drawable.share_card));
            }

            if (needMark) {
                returnBmp = applyWatermark(performBmp, BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_watermark));
            } else {
                returnBmp = performBmp;
            }

            File file = new File(targetPath);

            // Any old file at targetPath is deleted first, on every version.
            if (file.exists()) {
                file.delete();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only the file name of targetPath is used here; the image goes to the DCIM app
                // folder through the MediaStore, and the returned Uri is dropped.
                saveToMediaStore(context, returnBmp, targetPath);
            } else {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // Writes PNG, where the quality value is ignored. A false compress returns
                    // false, and the finally block still recycles.
                    if (!returnBmp.compress(Bitmap.CompressFormat.PNG, 60, out)) {
                        return false;
                    }
                    out.flush();
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Without a watermark, returnBmp and performBmp are the same bitmap; the isRecycled
            // check stops it being recycled twice.
            if (returnBmp != null) returnBmp.recycle();
            if (performBmp != null && !performBmp.isRecycled()) performBmp.recycle();
        }

        return false;
    }
}
