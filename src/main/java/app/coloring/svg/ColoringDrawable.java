/*
 * Renders a paint-by-number picture. The constructor draws the line art into an offscreen bitmap
 * whose canvas carries scaleMatrix, drops painted regions from the level lists, records number
 * layers for levels 0 to 39 and builds a two-color checker shader. fillRegionAt paints the region
 * of the selected color at a point into that bitmap and updates the per-color and per-area lists,
 * while drawRegions checkers the selected color's unfilled regions. draw shows the bitmap under
 * viewMatrix, repaints saved fills on its first non-thumbnail pass and overlays as many number
 * layers as zoomLevel allows. restartAnimation and RedrawHandler replay colors one per message.
 */
package app.coloring.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.coloring.listener.PlayAreaListener;
import app.coloring.svg.SvgData.SvgPath;
import app.media.util.AnalyticsLogger;
import app.ads.util.AppUtils;
import app.env.NetworkUtils;
import app.ui.callback.FinishListener;
import app.ui.callback.ProgressListener;

import ive.kpop.coloring.paint.by.number.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ColoringDrawable extends Drawable {

    // Scaling matrix for drawing graphic.
    public Matrix scaleMatrix = new Matrix();
    public float[] matrixValues = new float[9];
    /**
     * Pan and zoom for the output canvas in draw; zoom post-multiplies into it, and its x scale
     * sets zoomLevel.
     */
    public final Matrix viewMatrix = new Matrix();
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text color of every number label, also set on textPaint before the checker repaint in draw.
     */
    public final int outlineColor = Color.parseColor("#000000");
    /**
     * Packed color of the last color drawRegions highlighted; the next call restores that color's
     * unfilled regions to their base colors. It starts as white, so no entry matches it before a
     * first highlight unless an entry parses to white.
     */
    public int currentColor = Color.WHITE;
    /**
     * Stays true until the first non-thumbnail draw repaints the saved fills; thumbnails never
     * clear it.
     */
    public boolean needsRefresh = true;

    public PlayAreaListener playListener = null;
    public FinishListener finishCallback = null;
    public ProgressListener progressListener = null;
    //svg params
    public int zoomLevel = 2;
    public int bitmapWidth = 2500;//Width
    public int bitmapHeight = 2500;//Height
    public final boolean thumbnail;
    public RectF tempRect = new RectF();
    public float[] scratchValues = new float[9];
    /**
     * Hex string of the active palette color; when empty, fillRegionAt and drawRegions fall back
     * to the first registry entry.
     */
    public String selectedColor = "";
    /**
     * Semicolon-terminated list of colors that fillRegionAt finished, such as "A;B;", which
     * restartAnimation replays in that order.
     */
    public String completedColors = "";
    /**
     * Comma-terminated id list such as "3,12,". Membership checks prepend a comma and search for
     * ",id,", so "3,12," matches id 12 but not id 1 or 2.
     */
    public String paintedIds = "";//新绘制的ID
    public final float baseScale;//基础拉伸倍数
    public int paintCount = 0;
    public int pathIndex = -1;
    public final Matrix baseMatrix = new Matrix();

    public Context context;
    public SvgData svgData;//分区路径与颜色数据
    public PictureDrawable pictureDrawable;
    public Picture picture;//底图线稿
    public Canvas canvas;//绘制用画布
    /**
     * Null for thumbnails, so paints given this shader there draw in their plain color.
     */
    public Shader patternShader;//格子背景
    public final int backgroundColor;
    public BitmapDrawable bitmapDrawable;

    /**
     * Field initializers run first, so the RedrawHandler is created here and needs the calling
     * thread's Looper. At full size the RGB_565 bitmap takes 4000 x 4000 x 2 = 32,000,000 bytes.
     */
    public ColoringDrawable(Context context, SvgData svg, SvgResource viewBox, boolean thumb, String filledIds, String pickColor) {
        this.context = context;
        thumbnail = thumb;
        paintedIds = filledIds;
        selectedColor = pickColor;
        baseScale = 1.6f;
        // 2500 x 1.6 = 4000 pixels per side; thumbnails (1000) and sdkInt below 23 (2500) override
        // it.
        bitmapWidth = (int) (2500 * baseScale);

        bitmapHeight = bitmapWidth;
        if (thumb) {
            bitmapWidth = 1000;
            bitmapHeight = bitmapWidth;
        } else {
            if (NetworkUtils.sdkInt < 23) {
                bitmapWidth = 2500;
                bitmapHeight = bitmapWidth;
            }
        }

        this.svgData = svg;
        this.backgroundColor = ContextCompat.getColor(context, R.color.mo);

        // This picture's getWidth and getHeight also size the bitmap drawable, every number layer
        // and the intrinsic size.
        picture = this.svgData.render(bitmapWidth, bitmapHeight, viewBox);
        pictureDrawable = new PictureDrawable(picture);
        // Width is used for both sides; every branch above keeps the bitmap square.
        pictureDrawable.setBounds(0, 0, bitmapWidth, bitmapWidth);

        // All fills land in this one bitmap; RGB_565 has no alpha and uses 2 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
        //畫布要一直存在，標記一下方便在release裏面清理回收
        canvas = new Canvas(bitmap);
        // Forces anti-aliasing and bitmap filtering on every paint drawn to this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Background first so the line art lands on top of it.
        canvas.drawColor(backgroundColor);
        // Drawn before any matrix is set, so the picture maps straight onto the whole bitmap; the
        // matrix set below affects only later path drawing.
        canvas.drawPicture(picture, new Rect(0, 0, bitmapWidth, bitmapWidth));
        bitmapDrawable = new BitmapDrawable(this.context.getResources(), bitmap);
        // Bounds follow the picture's recorded size, not bitmapWidth, so both must match for the
        // bitmap to fill the drawable.
        bitmapDrawable.setBounds(0, 0, picture.getWidth(), picture.getHeight());

        scaleMatrix.getValues(matrixValues);
        highlightPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        // Paths live in a 2500-unit space; scaleMatrix maps them onto the bitmap at 1.6 for 4000
        // pixels, 1.0 for 2500 pixels or 0.4 for a thumbnail.
        if (!thumb) {
            if (NetworkUtils.sdkInt < 23) {
                scaleMatrix.setScale(1.0f, 1.0f);
            } else {
                scaleMatrix.setScale(baseScale, baseScale);
            }
            canvas.setMatrix(scaleMatrix);

            //移除已经涂色的分区
            for (int i = 0; i < 40; i++) {
                // Scans levels 0 to 39; a path whose id is in paintedIds leaves its level list, so
                // buildLayer gives it no number.
                List<SvgPath> lst = this.svgData.getPaths(String.valueOf(i));
                if (lst != null && lst.size() > 0) {
                    Iterator itr = this.svgData.getPaths(String.valueOf(i)).iterator();
                    while (itr.hasNext()) {
                        SvgPath svgPath = (SvgPath) itr.next();
                        if (svgPath != null) {
                            if (paintedIds != null && ("," + paintedIds).contains("," + svgPath.id + ",")) {
                                itr.remove();
                            }
                        }
                    }
                }
            }

            //构建每一层的编号图
            for (int i = 0; i < 40; i++) {
                // Must follow the removal loop so that the recorded layers leave out painted
                // regions.
                buildLayer(i);
            }

            // 加载调色板
            ColorPair selectedPalette = PaletteManager.getInstance().loadSelectedPalette(context);

            // Color.parseColor throws IllegalArgumentException if a stored palette string is not a
            // valid color.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A 48 x 48 tile of four 24-unit squares, with the first color at top-left and
            // bottom-right and the second on the other two; repeat tiling turns it into a
            // checkerboard.
            Bitmap patternBitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.RGB_565);
            Canvas patternCanvas = new Canvas(patternBitmap);
            patternCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            // 第一个颜色
            paint.setColor(Color.parseColor(selectedPalette.firstColor));
            patternCanvas.drawRect(0, 0, 24, 24, paint);
            patternCanvas.drawRect(24, 24, 48, 48, paint);

            // 第二个颜色
            paint.setColor(Color.parseColor(selectedPalette.secondColor));
            patternCanvas.drawRect(24, 0, 48, 24, paint);
            patternCanvas.drawRect(0, 24, 24, 48, paint);
            // The shader follows whichever canvas matrix is active, so on this bitmap canvas each
            // square spans 24 path units, 38.4 pixels at scale 1.6.
            patternShader = new BitmapShader(patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        } else {//缩略图
            // 1000 / 2500 = 0.4 fits the 2500-unit paths into the thumbnail; thumbnails build no
            // layers and no shader.
            scaleMatrix.setScale(bitmapWidth / (float) 2500, bitmapHeight / (float) 2500);
            canvas.setMatrix(scaleMatrix);
        }
    }

    /**
     * Both message codes are removed before the handler reference drops, so queued animation steps
     * are discarded. The canvas is cleared and the bitmap recycled before their references go.
     */
    public void release() {
        context = null;
        if (animationHandler != null) {
            animationHandler.removeMessages(ANIMATION_START_FUNCTION);
            animationHandler.removeMessages(START_FUNCTION);
            animationHandler = null;
        }
        if (scaleMatrix != null) {
            scaleMatrix = null;
        }
        if (matrixValues != null) {
            matrixValues = null;
        }
        picture = null;
        pictureDrawable = null;
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas = null;
        }
        // Recycles only a live bitmap; a repeated release finds bitmapDrawable null and skips
        // this.
        if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null && !bitmapDrawable.getBitmap().isRecycled()) {
            bitmapDrawable.getBitmap().recycle();
        }
        bitmapDrawable = null;
        textPaint = null;
        highlightPaint = null;
        patternShader = null;
        tempRect = null;
        scratchValues = null;
        if (svgData != null) {
            svgData.release();
            svgData = null;
        }
        layerPictures = null;
        layerDrawables = null;
        progressListener = null;
        playListener = null;
    }


    /**
     * 更新路径包含区域，通过将 Region 设置为路径并返回其是否为空来确定该路径是否包含给定点 PointF 。
     *
     * @param region Region 该 对象将用于测试路径是否包含点。
     * @param path   Path 该 对象将与 Region 要测试的点和点相关测试。
     * @param point  PointF 要测试是否包含在指定 Path 中的点。
     * @return true if the specified path contains the given point; false otherwise.
     */
    public final boolean pathContainsPoint(Region region, Path path, PointF point, Matrix matrix) {
        // Tests overlap with a square around the point rather than an exact hit. The half-size is
        // 8 divided by the matrix x scale, so at scale 2 the square is 8 units wide. Both halves
        // use the x scale, and the int casts truncate. The point must already be in path
        // coordinates. setPath keeps only the part of the path inside the clip, so a non-empty
        // region means overlap.
        matrix.getValues(scratchValues);
        final float deltaX = 8 / scratchValues[Matrix.MSCALE_X];
        final float deltaY = 8 / scratchValues[Matrix.MSCALE_X];
        final RectF bounds = new RectF(
                point.x - deltaX,
                point.y - deltaY,
                point.x + deltaX,
                point.y + deltaY);
        Region r = new Region((int) bounds.left, (int) bounds.top, (int) bounds.right,
                (int) bounds.bottom);
        region.setPath(path, r);
        return !region.isEmpty();
    }

    /**
     * Paints at most one region per call, namely the first unfilled path of the selected color
     * that overlaps the square around point. Synchronized on this drawable, so concurrent calls
     * run one at a time.
     */
    public final synchronized void fillRegionAt(PointF point, Matrix matrix) {
        if (selectedColor == null || selectedColor.equalsIgnoreCase("")) {
            // With nothing selected, the first registry color is used and kept as selectedColor.
            selectedColor = ColorRegistry.getInstance().entries.get(0).hex;
        }
        // Only unfilled paths of the selected color are candidates, so a point over another
        // color's region hits nothing.
        List<SvgPath> list = this.svgData.pathsByColor.get(selectedColor);
        if (list == null || list.size() <= 0) {
            return;
        }
        Region r = new Region();
        RectF rf = new RectF();
        boolean hit = false;
        SvgPath drawnPath = null;
        for (int j = 0; j < list.size(); j++) {
            SvgPath svgPath = list.get(j);
            if (svgPath == null)
                continue;
            svgPath.path.computeBounds(rf, true);
            if (this.pathContainsPoint(r, svgPath.path, point, matrix)) {
                hit = true;
                drawnPath = svgPath;
                // The ",id," check adds each id only once.
                if (this.paintedIds == null || !("," + this.paintedIds).contains("," + svgPath.id + ",")) {
                    this.paintedIds += ("" + svgPath.id + ",");
                }
                break;//只处理第一个命中的分区
            }
        }

        if (hit) {
            // A fill plus a 2.5-unit stroke in the same color; the stroke carries the color 1.25
            // units past each edge, which is 2 pixels at scale 1.6.
            Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setColor(Color.parseColor(selectedColor));
            fillPaint.setAntiAlias(true);
            // Draw a filled path.
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(drawnPath.path, fillPaint);

            // Draw a stroked path.
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(2.5f);
            canvas.drawPath(drawnPath.path, fillPaint);
            // The area's bucket key names both the entry in pathsByArea and the layer index, so it
            // must parse as an int from 0 to 39.
            String key = AppUtils.getSizeBucket(drawnPath.area);
            //同步移除按面积分组中的分区
            this.svgData.pathsByArea.get(key).remove(drawnPath);
            //重构底图元素
            buildLayer(Integer.parseInt(key));
            // Removed from the color list last; the emptiness check below reads this same list.
            list.remove(drawnPath);
            //统计进度
            if (this.progressListener != null) {
                // Reports one more filled region.
                this.progressListener.onPaintProgress(1);
            }
        }

        if (hit) {
            // A color whose list empties here is appended to completedColors and announced, but
            // only when a playListener is set.
            list = this.svgData.pathsByColor.get(selectedColor);
            assert list != null;
            if (list.size() <= 0 && this.playListener != null) {//已经全部绘制完毕
                this.completedColors = this.completedColors + selectedColor + ";";
                this.playListener.onColorCompleted(selectedColor);
            }

            // Schedules a redraw that shows the new fill.
            this.invalidateSelf();
        }
    }

    /**
     * Reads only the x scale, so it equals the zoom factor while the matrix holds scale and
     * translation but no rotation or skew.
     */
    public final float getScale(Matrix matrix) {
        matrix.getValues(this.scratchValues);
        return this.scratchValues[Matrix.MSCALE_X];
    }

    /**
     * Each frame draws the offscreen bitmap first. The first non-thumbnail frame then repaints the
     * saved fills into that bitmap. The number layers go on top.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        // Replaces the target canvas's matrix, so pan and zoom come only from viewMatrix.
        canvas.setMatrix(viewMatrix);
        // Draw the pre-rendered bitmap
        if (bitmapDrawable != null) {
            // Bounds under 10 pixels on a side are only logged; drawing still goes ahead.
            if (getBounds().height() < 10 || getBounds().width() < 10) {
                AnalyticsLogger.sendEventWithValue("svg_draw_err", "canvas err:" + getBounds().height() + "," + getBounds().width() + ", itemId:");
            }
            bitmapDrawable.draw(canvas);
        } else {
            AnalyticsLogger.sendEventWithValue("svg_draw_err", "mBitmapDrawable is null, itemId:");
        }
        // With outlineColor 0 the drawRegions call only checkers the selected color and restores a
        // color equal to currentColor, because its base-color branch needs a negative
        // outlineColor.
        if (this.needsRefresh && !thumbnail) {
            // Draw pre-colored regions
            drawRegions(selectedColor, true, 0, false, false);
            //重新加载所有已经涂色的分区
            if (this.paintedIds != null && !paintedIds.equalsIgnoreCase("")) {
                // Each path whose id is in paintedIds is filled in its own color and then removed
                // from its color list, so later highlights and completion checks skip it.
                Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setAntiAlias(true);

                textPaint.setColor(outlineColor);
                Iterator iterator = svgData.pathsByColor.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Takes the text before the first "=" of the entry string, which is the map
                    // key as long as no key contains "=".
                    String colorStr = entry.toString().split("=")[0];
                    List<SvgPath> checkStamps = svgData.pathsByColor.get(colorStr);
                    assert checkStamps != null;
                    for (Iterator iterator1 = checkStamps.iterator(); iterator1.hasNext(); ) {
                        SvgPath checkStamp = (SvgPath) iterator1.next();
                        if (checkStamp == null) {
                            continue;
                        }
                        if (!("," + paintedIds).contains("," + checkStamp.id + ",")) {
                            continue;
                        }
                        //选中颜色比对，处理选中 渲染/不渲染
                        if (checkStamp.color.equalsIgnoreCase(selectedColor)) {
                            textPaint.setShader(patternShader);
                            textPaint.setColor(outlineColor);
                            this.canvas.drawPath(checkStamp.path, textPaint);
                            textPaint.setShader(null);
                        }
                        fillPaint.setColor(Color.parseColor(checkStamp.color));
                        fillPaint.setStyle(Paint.Style.FILL);
                        this.canvas.drawPath(checkStamp.path, fillPaint);
                        // Draw a stroked path.
                        fillPaint.setStyle(Paint.Style.STROKE);
                        fillPaint.setStrokeWidth(2.f);
                        this.canvas.drawPath(checkStamp.path, fillPaint);
                        // Removing through the iterator keeps the loop valid while the list
                        // shrinks.
                        iterator1.remove();

                    }
                }

                // An entry is marked done when its color list is empty and a playListener is set;
                // the inner loop marks the first entry with the same hex, compared
                // case-insensitively.
                for (int i = 0; i < ColorRegistry.getInstance().entries.size(); i++) {
                    ColorEntry ce = ColorRegistry.getInstance().entries.get(i);
                    if (ce != null) {
                        if (svgData.pathsByColor.get(ce.hex) != null) {
                            List<SvgData.SvgPath> lst = svgData.pathsByColor.get(ce.hex);
                            assert lst != null;
                            if (lst.size() <= 0 && this.playListener != null) {//已经全部绘制完毕
                                for (int j = 0; j < ColorRegistry.getInstance().entries.size(); j++) {
                                    if (ColorRegistry.getInstance().entries.get(j).hex.equalsIgnoreCase(ce.hex)) {
                                        ColorRegistry.getInstance().entries.get(j).done = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                this.playListener.refreshColors();//把已完成的颜色排到后面并刷新颜色列表
            }
            this.needsRefresh = false;
            // The bitmap was shown before these fills, so another frame shows them.
            invalidateSelf();
        }

        // Null only after release, when the layer pass is skipped.
        if (layerDrawables == null) {
            return;
        }

        // Draw the number layers onto the canvas.
        for (int i = 0; i < zoomLevel - 1 && i < layerDrawables.length; i++) {
            // Covers layers 0 through zoomLevel - 2, so the default 2 shows only layer 0 and 13
            // shows layers 0 to 11. The layers were recorded with scaleMatrix, which puts them in
            // the same pixel space as the bitmap.
            PictureDrawable pictureDrawable = layerDrawables[i];
            if (pictureDrawable != null) {
                canvas.drawPicture(pictureDrawable.getPicture());
            }
        }
    }


    /**
     * 绘制每种颜色未涂色的分区：选中颜色用格子背景填充，上一次选中的颜色恢复为底色。
     *
     * @param color         选中的颜色。可以为 null。
     * @param drawOutlines  为 true 时才会绘制大面积分区的底色
     * @param outlineColor  小于 0 时才会绘制大面积分区的底色
     * @param addPattern    为 false 时才会绘制大面积分区的底色
     * @param invalidate    如果为 true，绘制后刷新
     */
    public final void drawRegions(String color, boolean drawOutlines, int outlineColor, boolean addPattern, boolean invalidate) {
        // Only a non-empty color replaces selectedColor. The highlight itself uses color, falling
        // back to the first registry entry rather than to selectedColor.
        if (color != null && !color.equalsIgnoreCase("")) {
            this.selectedColor = color;
        }

        List<ColorEntry> lstColor = ColorRegistry.getInstance().entries;
        if (lstColor.size() <= 0) {
            return;
        }
        // Filled paths are removed from these lists, so every loop below sees only unfilled
        // regions.
        Map<String, List<SvgPath>> pathsByColor = this.svgData.pathsByColor;
        if (pathsByColor != null && pathsByColor.size() > 0) {
            //选中/取消选中的颜色
            String currentColor = color;
            if (currentColor == null) {
                currentColor = "";
            }
            //处理当取消选中时，默认渲染出第一个颜色
            if (currentColor.equalsIgnoreCase("")) {
                currentColor = lstColor.get(0).hex;
            }
            //遍历每种颜色未涂色的分区
            for (int i = 0; i < lstColor.size(); i++) {
                ColorEntry colorEntry = lstColor.get(i);
                List<SvgPath> lst = pathsByColor.get(colorEntry.hex);
                if (lst == null || lst.size() <= 0) {
                    continue;
                }

                // There are three cases. The highlighted color gets the checker. The previous
                // highlight, held in the field currentColor and hidden here by the local string,
                // goes back to each path's base color with a 2-unit stroke. Any other color is
                // filled in its base color only when drawOutlines is true, addPattern false,
                // outlineColor negative and the path area above 100.
                if (currentColor.equalsIgnoreCase(lstColor.get(i).hex)) {
                    Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    checkPaint.setShader(this.patternShader);
                    checkPaint.setStrokeWidth(2f);
                    checkPaint.setStyle(Paint.Style.FILL);

                    for (int j = 0; j < lst.size(); j++) {
                        SvgPath svgPath = lst.get(j);
                        canvas.drawPath(svgPath.path, checkPaint);
                    }
                    checkPaint.setShader(null);
                } else if (this.currentColor == Color.parseColor(colorEntry.hex)) {
                    Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    fillPaint.setStyle(Paint.Style.FILL);
                    fillPaint.setAntiAlias(true);

                    for (int jx = 0; jx < lst.size(); jx++) {
                        SvgPath svgPath2 = lst.get(jx);
                        //主色渲染
                        fillPaint.setColor(Color.parseColor(svgPath2.baseColor));
                        fillPaint.setStyle(Paint.Style.FILL);
                        canvas.drawPath(svgPath2.path, fillPaint);

                        fillPaint.setStyle(Paint.Style.STROKE);
                        fillPaint.setStrokeWidth(2.f);
                        canvas.drawPath(svgPath2.path, fillPaint);
                    }
                } else if (drawOutlines) {
                    for (int jz = 0; jz < lst.size(); jz++) {
                        SvgPath svgPath3 = lst.get(jz);
                        if (!addPattern && outlineColor < 0 && svgPath3.area > 100) {
                            this.highlightPaint.setColor(Color.parseColor(svgPath3.baseColor));
                            this.canvas.drawPath(svgPath3.path, this.highlightPaint);
                        }
                    }
                }
            }
            //标记选中的颜色
            if (currentColor != null && !currentColor.equalsIgnoreCase("")) {
                // Updated last so that the restore branch above compared against the previous
                // highlight; selecting A and then B restores A's regions and checkers B's.
                this.currentColor = Color.parseColor(currentColor);
            }

            // Callers may pass false when a redraw follows anyway, as draw does.
            if (invalidate) {
                this.invalidateSelf();
            }
        }
    }

    /**
     * 缩放视图矩阵，并按缩放比例更新显示的编号层数
     */
    public void zoom(float scaleX, float scaleY, float focusX, float focusY) {
        // postScale composes with the current matrix about the focus point, so repeated calls
        // multiply: 1.1 twice gives 1.21. Thumbnails keep zoomLevel at 2.
        viewMatrix.postScale(scaleX, scaleY, focusX, focusY);
        if (!thumbnail) {
            float scale = getScale(viewMatrix);
            // For example a scale of 1.25 gives ceil(12.5) = 13 layers. No upper clamp is applied
            // here; draw stops at the 40 layer slots.
            this.zoomLevel = (int) Math.ceil(scale * 10.0f);
        }
        invalidateSelf();
    }


    /**
     * One recorded number layer per level from 0 to 39, parallel to layerDrawables; a null slot
     * means the level has no unfilled paths or was never built.
     */
    public Picture[] layerPictures = new Picture[40];
    public PictureDrawable[] layerDrawables = new PictureDrawable[40];
    public final Matrix tempMatrix = new Matrix();

    public final void buildLayer(final int level) {
        // Re-records the labels of one level from its current path list, so level must be from 0
        // to 39.
        List<SvgPath> lst = this.svgData.getPaths(String.valueOf(level));
        if (lst != null && lst.size() > 0) {
            if (this.layerPictures[level] == null) {
                this.layerPictures[level] = new Picture();
            }
            // beginRecording restarts this Picture, so the labels of paths removed since the last
            // build disappear.
            Canvas layerCanvas = this.layerPictures[level].beginRecording(this.picture.getWidth(), this.picture.getHeight());
            layerCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            // scaleMatrix maps label positions from path units into the bitmap's pixel space.
            layerCanvas.setMatrix(scaleMatrix);
            textPaint.setColor(this.outlineColor);
            textPaint.setTextAlign(Paint.Align.CENTER);

            for (int i = 0; i < lst.size(); i++) {
                SvgPath stamp = lst.get(i);
                if (stamp == null)
                    continue;

                // Maps area to a base size. For example, area 45 lies between 40 and 50 and gets
                // 18, 194 or more gets 34, and 5 or less gets 2.
                int fontsize = 22;
                if (stamp.area >= 194) {
                    fontsize = 34;
                } else if (stamp.area < 194 && stamp.area > 150) {
                    fontsize = 30;
                } else if (stamp.area <= 150 && stamp.area > 90) {
                    fontsize = 30;
                } else if (stamp.area <= 90 && stamp.area > 80) {
                    fontsize = 26;
                } else if (stamp.area <= 80 && stamp.area > 70) {
                    fontsize = 26;
                } else if (stamp.area <= 70 && stamp.area > 60) {
                    fontsize = 22;
                } else if (stamp.area <= 60 && stamp.area > 50) {
                    fontsize = 22;
                } else if (stamp.area <= 50 && stamp.area > 40) {
                    fontsize = 18;
                } else if (stamp.area <= 40 && stamp.area > 30) {
                    fontsize = 14;
                } else if (stamp.area <= 30 && stamp.area > 20) {
                    fontsize = 10;
                } else if (stamp.area <= 20 && stamp.area > 10) {
                    fontsize = 6;
                } else if (stamp.area <= 10 && stamp.area > 5) {
                    fontsize = 4;
                } else if (stamp.area <= 5) {
                    fontsize = 2;
                } else {
                    fontsize = 1;
                }

                if (NetworkUtils.isTablet) {//平板字号
                    fontsize *= 2;
                }
                // Tablets double the base first. The size is then scaled by scaledDensity and
                // rounded, so 18 at 2.75 gives 49.5 + 0.5, which casts to 50.
                int realFontSize = (int) ((fontsize * context.getResources().getDisplayMetrics().scaledDensity) + 0.5F);
                this.textPaint.setTextSize(realFontSize);

                // 编号从 1 开始
                int colorIndex = 0;
                // The label is the 1-based registry position of the path's color, matched
                // case-insensitively, so the third entry gives "3". A null color gives "0", and a
                // color missing from the registry gives the registry size.
                if (stamp.color != null) {
                    for (Iterator iterator = ColorRegistry.getInstance().entries.iterator();
                         iterator.hasNext(); ) {
                        ColorEntry ce = (ColorEntry) iterator.next();
                        colorIndex++;
                        if (stamp.color.equalsIgnoreCase(ce.hex)) {
                            break;
                        }
                    }
                }
                String text = String.valueOf(colorIndex);
                // Write the text on the canvas
                float x = stamp.textPosition.x;
                float y = stamp.textPosition.y;
                // Centers the text vertically on the stored point; with ascent -30 and descent 8,
                // y moves down by 11.
                y = y - (textPaint.descent() + textPaint.ascent()) / 2;
                layerCanvas.drawText(text, x, y, textPaint);
            }

            this.layerPictures[level].endRecording();

            if (this.layerDrawables[level] == null) {
                // The drawable wraps this same Picture, so later re-recordings show through it
                // without a new drawable.
                this.layerDrawables[level] = new PictureDrawable(this.layerPictures[level]);
            }
            this.layerDrawables[level].setBounds(0, 0, this.picture.getWidth(), this.picture.getHeight());
        } else {
            // With no paths left, both slots are cleared so that draw skips the level.
            this.layerPictures[level] = null;
            this.layerDrawables[level] = null;
        }
    }

    /**
     * 重新开始绘图动画
     *
     * @param animate 动画开关
     */
    public void restartAnimation(boolean animate) {
        // Resets the replay and starts it. The bitmap's unfilled regions are repainted in base
        // colors, and then one message per frameDelay fills the next queued color.
        if (this.svgData == null) {
            return;
        }

        if (this.svgData.pathsByColor == null || this.svgData.pathsByColor.isEmpty()) {
            return;
        }

        // Kept so that a START_FUNCTION message restarts with the same setting.
        this.animationActive = animate;
        this.animationIndex = 0;
        // A replay still running is dropped, so only one message chain advances the index.
        animationHandler.removeMessages(ANIMATION_START_FUNCTION);
        animationQueue.clear();
        // With nothing completed, the queue is every registry color in registry order; otherwise
        // it is the completed colors in completion order, so "A;B;" gives A and then B.
        if (completedColors == null || completedColors.equalsIgnoreCase("")) {
            for (int i = 0; i < ColorRegistry.getInstance().entries.size(); i++) {
                String key = ColorRegistry.getInstance().entries.get(i).hex;
                animationQueue.add(key);
            }
        } else {
            String[] completed = completedColors.split(";");
            for (int i = 0; i < completed.length; i++) {
                String key = completed[i];
                if (!key.equalsIgnoreCase("")) {
                    animationQueue.add(key);
                }
            }
        }
        if (this.svgData.pathsByColor != null) {
            // Paints every still-listed path in its base color with textPaint, whose style is
            // never changed from fill.
            canvas.setMatrix(scaleMatrix);
            Iterator iterator = svgData.pathsByColor.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String colorStr = entry.toString().split("=")[0];
                List<SvgPath> checkStamps = svgData.pathsByColor.get(colorStr);
                if (checkStamps != null && checkStamps.size() > 0) {
                    for (int j = 0; j < checkStamps.size(); j++) {
                        textPaint.setColor(Color.parseColor(checkStamps.get(j).baseColor));
                        canvas.drawPath(checkStamps.get(j).path, textPaint);
                    }
                }
            }
        }

        int colorSize = this.svgData.pathsByColor.size();
        // Spreads 5000 ms over the color count with integer division, clamped to 2 to 150: 40
        // colors give 125 ms, and 20 colors give 250, clamped to 150. The count is positive
        // because an empty map returned above.
        this.frameDelay = totalAnimationDuration / colorSize;
        if (frameDelay < 2) {
            frameDelay = 2;
        }
        if (frameDelay > 150) {
            frameDelay = 150;
        }
        animationHandler.sendEmptyMessageDelayed(ANIMATION_START_FUNCTION, frameDelay);
    }

    public boolean animationActive = false;
    public int frameDelay = 2;//动画延时
    public final List<String> animationQueue = new ArrayList<>();//动画队列
    /**
     * Position in animationQueue of the next color to paint; each handled step advances it.
     */
    public int animationIndex = 0;
    /**
     * Target total replay time in milliseconds before frameDelay is clamped.
     */
    public int totalAnimationDuration = 5000;

    /**
     * The first code paints one queued color per message; the second restarts the replay through
     * restartAnimation.
     */
    private static final int ANIMATION_START_FUNCTION = 4001;
    private static final int START_FUNCTION = 4002;
    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor, and every
     * animation step runs on that thread.
     */
    public RedrawHandler animationHandler = new RedrawHandler();

    /**
     * Alpha and color filters are ignored; draw uses its own paints.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Falls back to 2500 once release has cleared the picture.
     */
    @Override
    public int getIntrinsicHeight() {
        return picture == null ? 2500 : picture.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return picture == null ? 2500 : picture.getWidth();
    }

    /**
     * Steps the replay. Each ANIMATION_START_FUNCTION message fills one queued color and schedules
     * the next after frameDelay, until the index passes the end of the queue and finishCallback
     * fires.
     */
    public class RedrawHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            String color = null;
            super.handleMessage(msg);
            int what = msg.what;
            if (what == ANIMATION_START_FUNCTION) {
                // Stops once release has cleared the handler.
                if (animationHandler == null)
                    return;
                // An index past the end ends the chain: finish is reported and no further message
                // is scheduled.
                if (animationIndex < 0 || animationIndex >= animationQueue.size()) {
                    if (finishCallback != null) {
                        finishCallback.onFinish();
                    }
                    return;
                }
                color = animationQueue.get(animationIndex);
                if (svgData.pathsByColor == null) {
                    return;
                }
                canvas.setMatrix(scaleMatrix);
                try {
                    List<SvgPath> lst = svgData.pathsByColor.get(color);
                    // A color with no list is skipped without a redraw.
                    if (lst == null) {
                        animationIndex++;
                        animationHandler.sendEmptyMessageDelayed(ANIMATION_START_FUNCTION, frameDelay);
                        return;
                    }
                    for (int j = 0; j < lst.size(); j++) {
                        // Fills each remaining path of that color in the color itself.
                        textPaint.setColor(Color.parseColor(color));
                        canvas.drawPath(lst.get(j).path, textPaint);
                    }

                } catch (Exception e) {
                    // Any failure, such as Color.parseColor rejecting the string, skips this color
                    // and keeps the chain going.
                    e.printStackTrace();
                    animationIndex++;
                    animationHandler.sendEmptyMessageDelayed(ANIMATION_START_FUNCTION, frameDelay);
                    return;
                }

                animationIndex++;
                // Redraws after each color so that each step shows as its own frame.
                invalidateSelf();
                animationHandler.sendEmptyMessageDelayed(ANIMATION_START_FUNCTION, frameDelay);
            } else if (what == START_FUNCTION) {
                // Restarts from index 0 with the saved animationActive flag.
                restartAnimation(animationActive);
            }
        }
    }
}
