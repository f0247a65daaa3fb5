/*
 * Paints a rounded rectangle filled with a repeating two-color checkerboard. When shadowWidth is
 * set it also leaves a white strip at the right and bottom, and it can draw a check mark near the
 * centre. The constructor reads size and style attributes, then builds the checkerboard from the
 * palette that PaletteManager reports as selected. updateShader rebuilds the pattern whenever the
 * colors change.
 */
package com.telmevia.coloringbook.Views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.coloring.svg.ColorPair;
import app.coloring.svg.PaletteManager;

import app.media.util.ColorUtils;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Allow users to customize shading effect for a drawable
 */
public class ShadingEffectView extends View {
    public final Context context;

    // Shading stuff
    public Paint shadingPaint;
    public Shader shader;
    /**
     * Holds the pair last passed to updateShader, which getColor returns.
     */
    public int firstColor;
    public int secondColor;

    /**
     * Decoded once with inScaled off, so the check mark keeps the resource's pixel size and is not
     * scaled for screen density.
     */
    public final Bitmap selectionBitmap;
    public boolean showSelected;

    public int radius = 0;
    public int unitWidth;
    public int shadowWidth;
    public final int strokeWidth;
    public final int strokeColor;
    public final RectF bitmapRect;
    public final Paint strokePaint;

    public ShadingEffectView(Context context, AttributeSet attr) {
        super(context, attr, 0);

        this.context = context;
        showSelected = false;

        // initialize properties from xml
        TypedArray ta = context.getTheme().obtainStyledAttributes(attr,
                R.styleable.ShadingEffectView, 0, 0
        );
        radius = ta.getDimensionPixelOffset(R.styleable.ShadingEffectView_sevCornerRadius, 0);
        // Side of one checker square in pixels, 24 dp by default. It has to be read before
        // updateShader runs, which is why the attributes come first.
        unitWidth = ta.getDimensionPixelOffset(R.styleable.ShadingEffectView_sevUnitWidth,
                ColorUtils.dpToPx(
                        context, 24));
        shadowWidth = ta.getDimensionPixelOffset(R.styleable.ShadingEffectView_sevDropShadowWidth, 0);
        strokeWidth = ta.getDimensionPixelOffset(R.styleable.ShadingEffectView_sevStrokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.ShadingEffectView_sevStrokeColor, 0);
        boolean inversePair = ta.getBoolean(R.styleable.ShadingEffectView_sevInversePair, false);
        ta.recycle();

        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);

        shader = new Shader();

        PaletteManager paletteManager = PaletteManager.getInstance();
        ColorPair colorPair =
                paletteManager.loadSelectedPalette(context);

        // Color.parseColor throws IllegalArgumentException on a malformed string, which would make
        // view construction fail.
        updateShader(Color.parseColor(colorPair.firstColor),Color.parseColor(colorPair.secondColor));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        selectionBitmap = BitmapFactory.decodeResource(getResources(),
                                                                 R.drawable.favorites_select2, options);
        bitmapRect = new RectF();

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Update shading with new color
     *
     * @param firstColor  First color
     * @param secondColor Second color
     */
    public void updateShader(int firstColor, int secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        shadingPaint = new Paint();
        shadingPaint.setAntiAlias(true);
        shadingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Uses a software layer, with the rebuilt paint also serving as the layer's paint.
        setLayerType(LAYER_TYPE_SOFTWARE, shadingPaint);
        // One tile holds 2×2 squares, e.g. 48×48 px for a 24 px unit. RGB_565 has no alpha
        // channel, so any transparency in the colors is lost.
        Bitmap b = Bitmap.createBitmap(unitWidth * 2,
                unitWidth * 2, Bitmap.Config.RGB_565
        );
        Canvas cv = new Canvas(b);

        // firstColor fills the top-left and bottom-right squares and secondColor the other two, so
        // REPEAT tiling gives an unbroken checkerboard.
        shadingPaint.setColor(this.firstColor);
        cv.drawRect(0, 0,
                unitWidth, unitWidth, shadingPaint
        );

        cv.drawRect(unitWidth, unitWidth,
                unitWidth * 2, unitWidth * 2, shadingPaint
        );

        shadingPaint.setColor(this.secondColor);

        cv.drawRect(unitWidth, 0,
                unitWidth * 2, unitWidth, shadingPaint
        );

        cv.drawRect(0, unitWidth,
                unitWidth, unitWidth * 2, shadingPaint
        );

        shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        shadingPaint.setShader(shader);
    }

    /**
     * Gets current colors of shading.
     *
     * @return An array of 2 colors
     */
    public int[] getColor() {
        return new int[]{firstColor, secondColor};
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The white shows only in the shadowWidth strip that the smaller rectangle leaves at the
        // right and bottom.
        if (shadowWidth > 0) {
            canvas.drawColor(Color.WHITE);
        }
        canvas.drawRoundRect(0, 0, getWidth() - shadowWidth,
                getHeight() - shadowWidth,
                radius, radius, shadingPaint
        );

        if (showSelected) {
            int selectionWidth = selectionBitmap.getWidth();
            int selectionHeight = selectionBitmap.getHeight();
            // Centres the check mark, shifted up and left by shadowWidth.
            int marginLeft = (getWidth() / 2 - selectionWidth / 2) - shadowWidth;
            // For a 100×100 view, a 40×40 mark and shadowWidth 4, the left edge is 50 - 20 - 4 =
            // 26.
            int marginTop = (getHeight() / 2 - selectionHeight / 2) - shadowWidth;
            bitmapRect.set(marginLeft, marginTop,
                marginLeft + selectionWidth, marginTop + selectionHeight
            );
            canvas.drawBitmap(selectionBitmap, null, bitmapRect, null);
        }

    }

    /**
     * Hides or shows the check mark
     *
     * @param value true to show the checkmark
     */
    public void setIsShowSelected(boolean value) {
        // Like the setters below, this only stores the value. Nothing here calls invalidate, so
        // the change shows on the next draw.
        showSelected = value;
    }

    /**
     * Sets the radius of rounded rectangle.
     *
     * @param value Radius
     */
    public void setRadius(int value) {
        radius = value;
    }

    /**
     * Sets the width of shading
     *
     * @param width The shading width
     */
    public void setShadowWidth(int width) {
        shadowWidth = width;
    }

    /**
     * Changes the width of a shading unit
     *
     * @param width the width of a shading unit
     */
    public void setUnitWidth(int width) {
        // The current shader keeps the old unit size until updateShader is called again.
        unitWidth = width;
    }
}
