/*
 * Draws a circular swatch filled with brushColor and, when selected, a ring around it whose color
 * setBrushColor derives from the brush color. animateSelect and deselect flip isSelected and start
 * or cancel a ValueAnimator that runs from 0 to selectedBorderWidth, with redraws driven by
 * AnimatorRedrawListener. The inner SelectedAnimationListener reports each run's end, and whether
 * it was cancelled, to the registered SelectedAnimationEndListener. onMeasure sets the radius that
 * onDraw uses, so nothing visible is drawn until the view has been measured.
 */
package com.telmevia.coloringbook.Views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.art.save.AnimatorRedrawListener;
import app.media.util.ColorUtils;

import ive.kpop.coloring.paint.by.number.R;

/**
 * Custom view that represents a button to pick the brush.
 *
 */
public class ColorPickView extends View {

  /**
   * Translucent black, used as the default ring color and as the blend target for light brushes in
   * setBrushColor.
   */
  private static final int SELECTED_BORDER_COLOR = 0x1f000000;
  public final int unselectedBorderColor = 0xffe9e9e9;
  public final float selectedBorderWidth;
  public final float unselectedBorderWidth;
  public float radius;
  public final Paint paint;
  public int selectedBorderColor = SELECTED_BORDER_COLOR;
  public int brushColor;
  /**
   * Set in setBrushColor when luminance is at least 220; an unselected bright swatch then gets a
   * gray outline in onDraw.
   */
  public boolean isBrightBrush = false;
  public boolean isSelected = false;
  public SelectedAnimationEndListener selectedAnimationEndListener;
  public ValueAnimator selectAnimator;
  public float animatedBorderWidth;

  /**
   * Listens for selecting button finish.
   */
  public interface SelectedAnimationEndListener {
    /**
     * Invoked when selecting the button finished
     *
     * @param cancelled Whether the selecting was canceled during animation
     */
    void onSelectedAnimationEnd(boolean cancelled);
  }

  public ColorPickView(Context context, AttributeSet attrs) {
    super(context, attrs, -1);
    selectedBorderWidth = context.getResources().getDimension(R.dimen.sy);
    unselectedBorderWidth = context.getResources().getDimension(R.dimen.sx);
    paint = new Paint();
    paint.setAntiAlias(true);
  }

  /**
   * Show button selecting animation.
   */
  public void animateSelect() {
    // Cancelling a running animation first notifies its listener with cancelled set to true.
    if (selectAnimator != null) {
      selectAnimator.cancel();
    }
    animatedBorderWidth = selectedBorderWidth;
    isSelected = true;

    selectAnimator = ValueAnimator.ofFloat(0, selectedBorderWidth);
    selectAnimator.addUpdateListener(new AnimatorRedrawListener(this));
    selectAnimator.addListener(new SelectedAnimationListener());
    selectAnimator.setDuration(256);
    selectAnimator.start();

    invalidate();
  }

  public void deselect() {
    if (selectAnimator != null) {
      selectAnimator.cancel();
    }
    isSelected = false;
    invalidate();
  }

  public int getBrushSelectedBorderColor() {
    return selectedBorderColor;
  }

  /**
   * Linear mix of one 0–255 channel, where alpha 0 gives from and alpha 1 gives to; e.g. from 200,
   * to 0 and alpha 0.12 give (int) 176.0 = 176.
   */
  public final int blendChannel(int from, int to, float alpha) {
    return (int) (to * alpha  + (1 - alpha) * from);
  }

  @Override
  public void onDraw(Canvas canvas) {
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(brushColor);
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);

    // The stroke is centred on radius + width/2 so its inner edge meets the fill rather than
    // covering it.
    if (!isSelected && isBrightBrush) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(unselectedBorderColor);
      paint.setStrokeWidth(unselectedBorderWidth);
      canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
        radius + unselectedBorderWidth / 2f, paint
      );
    }
    
    if (isSelected) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(selectedBorderColor);
      paint.setStrokeWidth(animatedBorderWidth);
      canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
        radius + animatedBorderWidth / 2f, paint
      );
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Leaves a selectedBorderWidth margin on each side: a 100 px view with a 6 px border gives
    // (100 - 12) / 2 = 44, and the ring then reaches 44 + 6 = 50, the view's edge. Views smaller
    // than twice the border clamp to 0.
    radius = (Math.min(getMeasuredWidth(), getMeasuredHeight())
            - selectedBorderWidth * 2f) / 2f;
    if (radius < 0) {
      radius = 0;
    }
  }

  /**
   * Set the brush color for the button.
   *
   * @param color Brush color
   */
  public void setBrushColor(int color) {
    brushColor = color;

    isBrightBrush = ColorUtils.getLuminance(brushColor) >= 220;
    // Integer.MAX_VALUE is 0x7FFFFFFF, which is white at alpha 127, so a brush with luminance
    // below 170 gets a ring about halfway to white. A brush at 170 or above blends toward the
    // translucent black constant instead.
    int borderColor = Integer.MAX_VALUE;
    if (ColorUtils.getLuminance(color) >= 170) {
      borderColor = SELECTED_BORDER_COLOR;
    }
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    int borderR = Color.red(borderColor);
    int borderG = Color.green(borderColor);
    int borderB = Color.blue(borderColor);
    float alpha = Color.alpha(borderColor) / 255f;
    selectedBorderColor = Color.rgb(blendChannel(r, borderR, alpha), blendChannel(g, borderG, alpha), blendChannel(b, borderB, alpha));
    invalidate();
  }

  public void setOnSelectedAnimationEndListener(
    SelectedAnimationEndListener listener) {
    selectedAnimationEndListener = listener;
  }

  /**
   * A new instance is made for each animateSelect call, so cancelled reflects only that run.
   */
  public class SelectedAnimationListener extends AnimatorListenerAdapter {
    public boolean cancelled = false;

    @Override
    public void onAnimationStart(Animator animator) {
      isSelected = true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
      cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      selectAnimator = null;
      if (selectedAnimationEndListener != null) {
        selectedAnimationEndListener.onSelectedAnimationEnd(cancelled);
      }
    }
  }
}
