/*
 * TypefaceSpan whose draw-state and measure-state hooks both hand the paint and a null typeface to
 * applyTypeface.
 */
package com.telmevia.coloringbook.tools;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {




    public static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface old = paint.getTypeface();
        if (old != null) {
            old.getStyle();
        }
        // No target typeface is ever available, so this always fails with a NullPointerException.
        throw null;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, null);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, null);
    }

    /**
     * Protected, so only subclasses or classes in this package can create one; it passes a null
     * family name.
     */
    protected CustomTypefaceSpan() {
        super((String) null);
    }
}
