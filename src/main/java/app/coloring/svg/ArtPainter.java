/*
 * Hosts one coloring picture. loadArt parses the SVG on an SvgLoadTask, then on the main thread
 * fills the shared ColorRegistry, builds the ColoringDrawable and the replay lists, and installs
 * the drawable. Painting state lives in the drawable as strings, paintedIds separated by commas
 * and completedColors by semicolons, and the counting, rendering and video methods read it back
 * from there. onDraw lays overlayDrawable on top; an AnimationThread fills it from its own thread
 * and clears it when it ends or is interrupted. Most getters and setters dereference
 * coloringDrawable, so they belong between a completed load and recycle.
 */
package app.coloring.svg;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.coloring.core.svg.SvgLoadTask;
import app.export.task.ImageExportTask;
import app.media.util.ArtFileNamer;
import app.media.util.BitmapSequence;
import app.media.util.TaskContext;
import app.ui.callback.ErrorListener;
import app.ui.callback.ProgressListener;

import ive.kpop.coloring.paint.by.number.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The view that holds a picture's ColoringDrawable: loads the SVG, reports the painting state and
 * renders the replay.
 */
public class ArtPainter extends ImageView {
    public boolean locked;
    public boolean released;
    public ColoringDrawable coloringDrawable;
    public Drawable cachedDrawable;
    public SvgData svgData;
    public Matrix bitmapMatrix;
    public Drawable backgroundDrawable;
    /** Drawn over the picture while overlayEnabled; the start animation paints into it. */
    public Drawable overlayDrawable;
    /**
     * On by default; setOverlayEnabled hides or shows the overlay without discarding it.
     */
    public boolean overlayEnabled = true;
    /**
     * Every region in file order; its parsed colour sits at the same index in animationColors, and
     * loadArt fills both for AnimationThread.
     */
    public List<SvgData.SvgPath> animationPaths = new ArrayList<>();
    public List<Integer> animationColors = new ArrayList<>();
    public AnimationThread animationThread;

    public ArtPainter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parses the SVG off the main thread, then shows it; the listener gets 0 when it is shown, -1
     * for a read error (retry) and -2 for broken data.
     */
    public void loadArt(InputStream stream, final boolean thumb, final String filledIds, final String pickColor, final ErrorListener listener) {
        locked = thumb;
        // The lambda runs on the main thread, and only if the task was not released; a failed
        // parse goes straight to listener with -1 or -2 and none of the state below changes.
        SvgLoadTask task = new SvgLoadTask(stream, listener, data -> {
            svgData = data;
            List<ColorEntry> entries = ColorRegistry.getInstance().entries;
            // The registry is shared, so loading a picture replaces the previous picture's
            // palette.
            entries.clear();
            for (String hex : data.pathsByColor.keySet()) {
                ColorEntry entry = new ColorEntry();
                entry.hex = hex;
                // Numbers start at 1 in the order the map holds its keys, which is the order fills
                // first appear in the file: fills #a, #b, #a give #a 1 and #b 2.
                entry.number = entries.size() + 1;
                entries.add(entry);
            }
            coloringDrawable = new ColoringDrawable(getContext(), data, data.viewBox, thumb, filledIds, pickColor);
            animationPaths = new ArrayList<>(data.paths);
            animationColors = new ArrayList<>();
            for (SvgData.SvgPath svgPath : animationPaths) {
                // Parsed once here, so the animation thread does no string parsing per region.
                animationColors.add(Color.parseColor(svgPath.color));
            }
            setImageDrawable(coloringDrawable);
            // Success is reported through the error callback as code 0, after the drawable is
            // installed.
            listener.onError(0, null);
        });
        // Stored in the static slot before the thread starts, so the task can be flagged released
        // even before it delivers.
        SvgData.current = task;
        task.start();
    }

    /**
     * Splits paintedIds on commas into a fresh set, and no drawable or no ids gives an empty set;
     * an empty string yields one empty entry.
     */
    private Set<String> paintedIdSet() {
        String ids = coloringDrawable == null ? null : coloringDrawable.paintedIds;
        return ids == null ? new HashSet<>() : new HashSet<>(Arrays.asList(ids.split(",")));
    }

    public int getAllPathCount() {
        return svgData == null ? 0 : svgData.paths.size();
    }

    /**
     * Counts regions by id, so ids in paintedIds that are not regions of this picture are not
     * counted; with nothing loaded it returns 0.
     */
    public int getPaintedPathCount() {
        int count = 0;
        Set<String> painted = paintedIdSet();
        for (int i = 0; i < getAllPathCount(); i++) {
            if (painted.contains(svgData.paths.get(i).id)) {
                count++;
            }
        }
        return count;
    }

    public int getColorPercent() {
        int all = getAllPathCount();
        // Integer percentage rounded down: 7 of 9 painted gives 700 / 9 = 77, and a picture with
        // no regions gives 0 instead of dividing by zero.
        return all == 0 ? 0 : getPaintedPathCount() * 100 / all;
    }

    /** The number of colours that still have an unpainted region. */
    public int getColorsNotPaint() {
        Set<String> painted = paintedIdSet();
        Set<String> colors = new HashSet<>();
        for (int i = 0; i < getAllPathCount(); i++) {
            if (!painted.contains(svgData.paths.get(i).id)) {
                // Fills are compared lower-cased, so #FFAA00 and #ffaa00 count as one colour here,
                // while ColorRegistry keeps them as two entries.
                colors.add(svgData.paths.get(i).color.toLowerCase());
            }
        }
        return colors.size();
    }

    public String getFilledIds() {
        return coloringDrawable.paintedIds;
    }

    public String getPickColor() {
        return coloringDrawable.selectedColor;
    }

    public String getAllSortColor() {
        return coloringDrawable.completedColors;
    }

    public void setFilledIds(String ids) {
        // Replaces the painted state with a comma-separated id string without redrawing; the
        // counting methods see it at once.
        coloringDrawable.paintedIds = ids;
    }

    public void setAllSortColors(String colors) {
        // null is stored as empty, which saveVideo reads as no colour finished.
        coloringDrawable.completedColors = colors == null ? "" : colors;
    }

    public void useDefaultColors() {
        coloringDrawable.completedColors = "";
    }

    public void selectColor(String color) {
        coloringDrawable.drawRegions(color, false, 0, false, true);
    }

    public void setPaintProgressListener(ProgressListener listener) {
        coloringDrawable.progressListener = listener;
    }

    public void startAutoPlay(boolean animate) {
        coloringDrawable.restartAnimation(animate);
    }

    /**
     * Drops every pending message of the drawable's animation handler and interrupts the overlay
     * animation, which then clears the overlay; the thread reference is kept.
     */
    public void stop() {
        if (coloringDrawable != null && coloringDrawable.animationHandler != null) {
            coloringDrawable.animationHandler.removeCallbacksAndMessages(null);
        }
        if (animationThread != null) {
            animationThread.interrupt();
        }
    }

    /**
     * The view lets go of the drawable before the drawable is released, and coloringDrawable stays
     * null until the next load.
     */
    public void recycle() {
        stop();
        if (coloringDrawable != null) {
            setImageDrawable(null);
            coloringDrawable.release();
            coloringDrawable = null;
        }
    }

    public void setOverlayEnabled(boolean enabled) {
        overlayEnabled = enabled;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read once into a local, because AnimationThread can set the field to null between the
        // check and the draw.
        Drawable overlay = overlayDrawable;
        if (overlayEnabled && overlay != null && coloringDrawable != null) {
            // Draws in the drawable's bitmap space and at its bitmap size, so the 1000 x 1000
            // overlay is stretched over the same area as the picture.
            canvas.setMatrix(coloringDrawable.viewMatrix);
            overlay.setBounds(0, 0, coloringDrawable.bitmapWidth, coloringDrawable.bitmapHeight);
            overlay.draw(canvas);
        }
    }

    /** The picture as painted so far, size x size: the line art with the painted regions filled. */
    public Bitmap renderPainted(int size) {
        // Line art first, then every painted region in its true colour, in file order.
        Set<String> painted = paintedIdSet();
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPicture(svgData.render(size, size, svgData.viewBox));
        // Maps viewBox units to pixels so the stored region paths land where render drew them: a
        // 1000-wide viewBox at size 500 scales by 0.5.
        canvas.scale(size / svgData.viewBox.width, size / svgData.viewBox.height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (SvgData.SvgPath svgPath : svgData.paths) {
            if (painted.contains(svgPath.id)) {
                paint.setColor(Color.parseColor(svgPath.color));
                canvas.drawPath(svgPath.path, paint);
            }
        }
        return bitmap;
    }

    /**
     * Writes the replay (the line art, then one colour more a frame, in the order the colours were
     * finished) to an mp4 at path through ImageExportTask, which answers 10011 on the handler.
     */
    public void saveVideo(Application application, Handler handler, String itemId, String path, boolean watermark) {
        // Frames are a fixed 480 x 480 whatever the screen size.
        int size = 480;
        List<String> order = new ArrayList<>();
        // Finished colours come first, in their stored order; colours never finished follow in
        // palette order, so every colour gets a frame.
        for (String color : coloringDrawable.completedColors.split(";")) {
            if (!color.isEmpty()) {
                order.add(color);
            }
        }
        for (ColorEntry entry : ColorRegistry.getInstance().entries) {
            if (!order.contains(entry.hex)) {
                order.add(entry.hex);
            }
        }
        // One canvas accumulates: each frame adds one colour to what the earlier frames drew.
        Bitmap frame = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        canvas.drawPicture(svgData.render(size, size, svgData.viewBox));
        canvas.scale(size / svgData.viewBox.width, size / svgData.viewBox.height);
        Bitmap mark = watermark ? BitmapFactory.decodeResource(getResources(), R.drawable.logo_watermark) : null;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<Bitmap> frames = new ArrayList<>();
        // Makes order.size() + 1 frames: frame 0 is the bare line art and frame i adds the i-th
        // colour, so 3 colours give 4 frames.
        for (int i = 0; i <= order.size(); i++) {
            if (i > 0) {
                paint.setColor(Color.parseColor(order.get(i - 1)));
                for (SvgData.SvgPath svgPath : svgData.paths) {
                    // Regions are matched ignoring case, while the paint colour comes from the hex
                    // stored in order.
                    if (svgPath.color.equalsIgnoreCase(order.get(i - 1))) {
                        canvas.drawPath(svgPath.path, paint);
                    }
                }
            }
            // frame keeps changing, so each stored frame is a separate bitmap: an immutable copy,
            // or the result of ArtFileNamer.applyWatermark with mark when a watermark is wanted.
            frames.add(mark != null ? ArtFileNamer.applyWatermark(frame, mark) : frame.copy(Bitmap.Config.ARGB_8888, false));
        }
        new ImageExportTask(new BitmapSequence(frames), size, new TaskContext(application, handler, itemId, path), path, 2).execute();
    }

    /**
     * Paints the finished picture region by region into the overlay, holds it for a second, then
     * removes it again; the picture's own painting is not touched.
     */
    public class AnimationThread extends Thread {
        /**
         * Index i of paths is drawn in colors.get(i), so both lists must match in order and
         * length.
         */
        public final List<SvgData.SvgPath> paths;
        public final List<Integer> colors;

        public AnimationThread(List<SvgData.SvgPath> paths, List<Integer> colors) {
            this.paths = paths;
            this.colors = colors;
        }

        @Override
        public void run() {
            // Returns before any overlay exists, so with nothing loaded or no regions nothing is
            // shown.
            if (svgData == null || paths.isEmpty()) {
                return;
            }
            // Draws at 1000 x 1000, viewBox scaled to fit; onDraw stretches the result over the
            // picture.
            int size = 1000;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(size / svgData.viewBox.width, size / svgData.viewBox.height);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Set before the first region is drawn, so the view shows the bitmap while this thread
            // is still filling it.
            overlayDrawable = new BitmapDrawable(getResources(), bitmap);
            // Aims at about three seconds in all, clamped to 2 to 150 ms per region: 10 regions
            // give 150 ms, 100 give 30 ms and 3000 give 2 ms, so very large pictures take longer.
            long delay = Math.max(2, Math.min(150, 3000 / paths.size()));
            try {
                for (int i = 0; i < paths.size(); i++) {
                    paint.setColor(colors.get(i));
                    canvas.drawPath(paths.get(i).path, paint);
                    // postInvalidate, because this runs off the UI thread.
                    postInvalidate();
                    Thread.sleep(delay);
                }
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // stopped: the overlay goes at once
            }
            // Reached after the one-second hold, or at once on interrupt; the view then redraws
            // without the overlay.
            overlayDrawable = null;
            postInvalidate();
        }
    }
}
