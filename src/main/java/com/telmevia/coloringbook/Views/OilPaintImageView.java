/*
 * Shows a ColoringDrawable that the user pans, pinch-zooms and taps to fill regions. A local
 * matrix and the drawable's viewMatrix are changed together on each pan, zoom and focus step.
 * touchMode tracks the gesture: 0 idle, 1 finger down, 2 pinch under way, 3 one-finger drag. The
 * first draw that has a drawable fits the image and stores the fit in savedMatrix, and
 * MatrixAnimator returns to it when a pinch ends below scale 0.2. A tap that moves at most 10 px
 * is converted to image coordinates and passed to fillRegionAt.
 */
package com.telmevia.coloringbook.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.ui.callback.FinishListener;
import app.coloring.core.listener.FocusTarget;
import app.coloring.core.listener.ImageViewScaleListener;
import app.coloring.svg.ArtPainter;
import app.coloring.svg.ColoringDrawable;
import app.coloring.svg.SvgData;
import app.coloring.core.svg.SvgLoadTask;

import app.env.NetworkUtils;

import com.telmevia.coloringbook.PlayArea;

import java.util.Objects;

/**
 * Draws images that require fill functionality.
 *
 */
public class OilPaintImageView extends ArtPainter implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
  /**
   * Upper zoom bound used by onScale; it is static, so every instance shares it.
   */
  public static float maxScale = 2.0f;
  /**
   * Static scratch buffer shared by getScale and focusOn; only the x scale entry is read from it.
   */
  public static final float[] MATRIX_VALUES = new float[9];
  /**
   * View width and height divided by this give the anchor point used for the initial fit, the pan
   * limits and focusOn.
   */
  public final float edgeFactor;
  public float drawableHeight;
  public float drawableWidth;
  public int touchMode;
  public Matrix matrix;
  public PointF lastTouchPoint;
  public ScaleGestureDetector scaleDetector;
  public boolean needsInitialFit;
  public MatrixAnimator matrixAnimator;
  public boolean isTapCandidate;
  public RectF imageRect;
  public float viewWidth;
  public float viewHeight;
  public ImageViewScaleListener scaleListener;
  public Matrix savedMatrix;


  public OilPaintImageView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    touchMode = 0;
    matrix = new Matrix();
    lastTouchPoint = new PointF();
    needsInitialFit = true;
    isTapCandidate = true;
    drawableHeight = 0f;
    imageRect = new RectF();
    savedMatrix = new Matrix();
    scaleDetector = new ScaleGestureDetector(context, this);
    edgeFactor = 1.6f;

    // Touch handling is attached only if the painter is unlocked at construction; onTouch and
    // onScale also check locked on every event.
    if (!locked) {
      setOnTouchListener(this);
    }
    setScaleType(ScaleType.MATRIX);

    if (Build.VERSION.SDK_INT < 26 && NetworkUtils.softwareLayerFlag) {
      setLayerType(LAYER_TYPE_SOFTWARE, null);
    } else {
      setLayerType(LAYER_TYPE_NONE, null);
    }
  }

  private float getScale() {
    matrix.getValues(MATRIX_VALUES);
    return MATRIX_VALUES[Matrix.MSCALE_X];
  }

  /**
   * Gets the drawable of ImageView
   *
   * @return the visible drawable
   */
  public Drawable getMyDrawable() {
    if (coloringDrawable == null) {
      return null;
    }
    return coloringDrawable.bitmapDrawable;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (needsInitialFit && getDrawable() != null && coloringDrawable != null) {
      viewWidth = getWidth();
      viewHeight = getHeight();
      drawableWidth = coloringDrawable.getIntrinsicWidth();
      drawableHeight = coloringDrawable.getIntrinsicHeight();

      // Unlocked views leave 80 px of width unused. E.g. a 1080×1920 view and a 1000×1000 image
      // give min(1000/1000, 1920/1000) = 1.0.
      float fitScaleFactor = Math.min(
        (locked ? viewWidth : viewWidth - 80) / drawableWidth,
        viewHeight / drawableHeight
      );

      if (matrix != null) {
        // These are post-multiplied onto the identity matrix set up in the constructor. With the
        // numbers above the image shifts by (50, 575) and is then scaled about the anchor (675,
        // 1200).
        matrix.postTranslate((viewWidth - drawableWidth) / edgeFactor,
          (viewHeight - drawableHeight) / edgeFactor);
        matrix.postScale(fitScaleFactor, fitScaleFactor,
          viewWidth / edgeFactor, viewHeight / edgeFactor);

        // Both drawable matrices and savedMatrix start from this fit; savedMatrix is the target
        // that onScaleEnd animates back to.
        savedMatrix.set(matrix);
        ColoringDrawable d = coloringDrawable;
        d.viewMatrix.reset();
        d.viewMatrix.set(matrix);
        d.baseMatrix.reset();
        d.baseMatrix.set(matrix);
        d.invalidateSelf();
      }

      needsInitialFit = false;
    }
  }

  /**
   * Used for zoom gesture.
   */
  @Override
  public boolean onScale(ScaleGestureDetector detector) {
    if (locked) {
      return true;
    }
    float currentScale = getScale();

    float factor = detector.getScaleFactor();
    // If the scale is already past a bound and the gesture still pushes outward, the event is
    // consumed without changing the matrix.
    if ((currentScale < 0.05f && factor <= 1f)
      || (currentScale > maxScale && factor >= 1f))
      return true;

    float newScale = currentScale * factor;
    // Trims the factor so the scale lands exactly on the bound: at 1.8 with factor 1.2 the product
    // 2.16 exceeds 2.0, so the factor becomes 2.0 / 1.8 ≈ 1.11.
    if (newScale <= 0.05f) {
      factor = 0.05f / currentScale;
    } else if (newScale >= maxScale) {
      factor = maxScale / currentScale;
    }
    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());

    ColoringDrawable d = coloringDrawable;
    if (d != null) {
      d.zoom(factor, factor, detector.getFocusX(), detector.getFocusY());
    }

    return true;
  }

  /**
   * Used for zoom gesture.
   */
  @Override
  public boolean onScaleBegin(ScaleGestureDetector detector) {
    touchMode = 2;
    return true;
  }

  /**
   * Used for zoom gesture.
   */
  @Override
  public void onScaleEnd(ScaleGestureDetector detector) {
    if (scaleListener != null) {
      getScale();
      Objects.requireNonNull((PlayArea.ImageScaleListener) scaleListener);
    }

    // When zoomed out below 0.2, animates from the current matrix back to the initial fit.
    if (getScale() < 0.2f) {
      matrixAnimator = new MatrixAnimator(matrix, savedMatrix);
      matrixAnimator.start();
    }

    touchMode = 0;
  }

  /**
   * Handles touch events.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (getDrawable() == null || locked) {
      return false;
    }

    int pointerCount = event.getPointerCount();
    // The scale detector only receives multi-touch events, so a single finger never starts a zoom.
    if (pointerCount > 1) {
      scaleDetector.onTouchEvent(event);
    }

    int action = event.getAction() & MotionEvent.ACTION_MASK;
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        touchMode = 1;
        isTapCandidate = true;
        lastTouchPoint.set(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_POINTER_UP:
        break;
      case MotionEvent.ACTION_UP:
        // Uses lastTouchPoint, which is still the down point because a tap candidate has moved at
        // most 10 px.
        if (isTapCandidate && touchMode != 2
            && coloringDrawable != null) {
          PointF point = lastTouchPoint;
          float curX = point.x;
          float curY = point.y;
          Matrix imageMatrix = matrix;
          ColoringDrawable colorDrawable = coloringDrawable;
          // Hit-tests against the whole bitmap mapped through the drawable's viewMatrix; touches
          // outside it do nothing.
          colorDrawable.tempRect.set(0f, 0f,
            colorDrawable.bitmapWidth,
            colorDrawable.bitmapHeight);
          Matrix m = colorDrawable.viewMatrix;
          RectF bounds = colorDrawable.tempRect;
          m.mapRect(bounds);

          boolean isTouchInsideImage = curX >= bounds.left && curX <= bounds.right
            && curY >= bounds.top && curY <= bounds.bottom;
          if (isTouchInsideImage) {
            try {
              // Convert the touch point from view coordinates to image coordinates
              PointF imagePoint = new PointF();
              float scale = colorDrawable.getScale(colorDrawable.viewMatrix);
              if (NetworkUtils.sdkInt < 23) {
                // Subtracts the image's on-screen origin and divides out the zoom: touch (500,
                // 700), origin (100, 300) and scale 2 give (200, 200). On SDK 23 and up the result
                // is also divided by baseScale.
                imagePoint.set((curX - bounds.left) / scale, (curY - bounds.top) / scale);
              } else {
                float ratio = colorDrawable.baseScale;
                imagePoint.set((curX - bounds.left) / ratio / scale,
                  (curY - bounds.top) / ratio / scale);
              }
              colorDrawable.fillRegionAt(imagePoint, imageMatrix);
            } catch (Exception ex) {
              // A failed fill is only logged, so the touch state below is still reset.
              ex.printStackTrace();
            }
          }
        }

        isTapCandidate = false;
        touchMode = 0;
        break;
      case MotionEvent.ACTION_MOVE:
        // A move counts only in down or drag mode with one finger; pinch moves are left to the
        // scale detector.
        if ((touchMode != 1 && touchMode != 3) || pointerCount != 1) {
          return true;
        }

        touchMode = 3;
        float dx = event.getX() - lastTouchPoint.x;
        float dy = event.getY() - lastTouchPoint.y;

        if (isTapCandidate) {
          // Euclidean distance from the down point: dx 6 and dy 8 give exactly 10, which still
          // counts as a tap, so nothing pans.
          double dist = Math.sqrt(Math.pow(dx, 2d) + Math.pow(dy, 2d));
          if (dist > 10) {
            isTapCandidate = false;
          } else {
            return true;
          }
        }

        if (dx != 0 || dy != 0) {
          imageRect.set(0, 0, drawableWidth, drawableHeight);
          matrix.mapRect(imageRect);

          // Keeps the anchor point inside the image. An axis is frozen when the image edge has
          // already reached the anchor and the finger pushes further the same way.
          if ((imageRect.left >= (viewWidth / edgeFactor) && dx > 0)
              || (imageRect.right <= (viewWidth / edgeFactor) && dx < 0)) {
            dx = 0;
          }

          if ((imageRect.bottom <= (viewHeight / edgeFactor) && dy < 0)
              || (imageRect.top >= (viewHeight / edgeFactor) && dy > 0)) {
            dy = 0;
          }

          matrix.postTranslate(dx, dy);

          ColoringDrawable d = coloringDrawable;
          if (d != null) {
            d.viewMatrix.postTranslate(dx, dy);
            d.invalidateSelf();
          }

          // If both axes were blocked, lastTouchPoint stays put and the delta keeps growing from
          // it. Otherwise both coordinates are updated, which drops any movement on a blocked
          // axis.
          boolean moved = dx != 0 || dy != 0;
          if (moved) {
            lastTouchPoint.set(event.getX(), event.getY());
          }
        }

        break;
    }
    return true;
  }

  /**
   * Prepare to be released from memory.
   */
  public void release() {
    // The view must not be used after this call, because matrix, the detector and other fields
    // become null.
    released = true;
    SvgLoadTask svg = SvgData.current;
    if (svg != null)
      svg.released = true;
    try {
      cachedDrawable = null;
      if (svgData != null) {
        svgData.release();
        svgData = null;
      }
      bitmapMatrix = null;
      backgroundDrawable = null;
      overlayDrawable = null;
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (matrixAnimator != null) {
      // Ended before matrix is cleared, because ValueAnimator.end jumps to the final value and
      // fires an update that reads matrix.
      matrixAnimator.end();
    }

    matrix = null;
    lastTouchPoint = null;
    matrixAnimator = null;
    scaleDetector = null;
    scaleListener = null;
    imageRect = null;
    savedMatrix = null;
  }

  /**
   * Moves the given position to the view center and zooms in on it.
   */
  public void focusOn(FocusTarget target, PointF position) {
    target.onFocus(position);
    float targetScale = 2.5f;

    RectF rect = new RectF();
    // An empty rect at the origin maps to the screen position of the image's (0, 0), so rect.left
    // and rect.top hold the pan offset.
    matrix.mapRect(rect);

    PointF viewCenter = new PointF(this.viewWidth / this.edgeFactor,
      this.viewHeight / this.edgeFactor);

    PointF imageRelativePoint = position;

    matrix.getValues(MATRIX_VALUES);
    float currentScale = MATRIX_VALUES[Matrix.MSCALE_X];

    PointF targetPoint;
    if (NetworkUtils.sdkInt < 23) {
      targetPoint = new PointF(
        imageRelativePoint.x * currentScale + rect.left,
        imageRelativePoint.y * currentScale + rect.top);
    } else {
      // position is scaled into view space, with edgeFactor also applied on SDK 23 and up, then
      // offset by that origin.
      targetPoint = new PointF(
        imageRelativePoint.x * edgeFactor * currentScale + rect.left,
        imageRelativePoint.y * edgeFactor * currentScale + rect.top);
    }

    PointF translate = new PointF(viewCenter.x - targetPoint.x, viewCenter.y - targetPoint.y);

    matrix.postTranslate(translate.x, translate.y);
    ColoringDrawable d = coloringDrawable;
    // coloringDrawable is dereferenced without a null check, so a drawable must be loaded before
    // focusOn is called.
    d.viewMatrix.postTranslate(translate.x, translate.y);
    d.invalidateSelf();

    float factor = getScale();
    // Scales about the anchor to reach a total scale of 2.5; e.g. at scale 1.25 the factor is 2.0.
    // When the scale is exactly 1, no zoom is applied.
    if (factor != 1) {
      factor = targetScale / factor;
      matrix.postScale(factor, factor, viewWidth / edgeFactor, viewHeight / edgeFactor);
      coloringDrawable.zoom(factor, factor, viewWidth / edgeFactor, viewHeight / edgeFactor);
    }
  }

  /**
   * Changes the autoplay listener of the drawable
   *
   * @param listener new listener
   */
  public void setAutoPlayListener(FinishListener listener) {
    ColoringDrawable coloringDrawable = this.coloringDrawable;
    if (coloringDrawable == null) {
      // With no drawable there is nothing to play, so the listener is told at once that playback
      // has finished.
      if (listener != null) {
        listener.onFinish();
      }
      return;
    }
    coloringDrawable.finishCallback = listener;
  }

  /**
   * Animates the view matrix back to the saved matrix.
   */
  public class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final float[] currentValues = new float[9];

    /**
     * Creates the animation between two matrices.
     *
     * @param startMatrix Begin
     * @param endMatrix   Completion
     */
    public MatrixAnimator(Matrix startMatrix, Matrix endMatrix) {
      // Progress runs from 0 to 1 over 200 ms. Both matrices' values are copied here, so later
      // changes to those matrices don't affect the run.
      setFloatValues(0.0F, 1.0F);
      setDuration(200L);
      addUpdateListener(this);
      startMatrix.getValues(startValues);
      endMatrix.getValues(endValues);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      try {
        if (matrix == null) {
          return;
        }

        float progress = ((Float) animation.getAnimatedValue());
        for (int i = 0; i < 9; i++) {
          float start = startValues[i];
          float diff = endValues[i] - startValues[i];
          // Each of the nine entries is interpolated linearly, so at progress 0.5 every value lies
          // midway between start and end.
          currentValues[i] = start + diff * progress;
        }

        matrix.setValues(currentValues);
        setImageMatrix(matrix);

        ColoringDrawable d = coloringDrawable;
        d.viewMatrix.set(matrix);
        // The assignment sits inside the condition. For non-thumbnails, zoomLevel becomes
        // ceil(scale × 10), and values of 3 or less then become 2: scale 0.25 gives 3 and then 2,
        // while scale 0.5 gives 5. Thumbnails keep their zoomLevel.
        if (!d.thumbnail
            && (d.zoomLevel = (int) Math.ceil(d.getScale(d.viewMatrix) * 10.0F)) <= 3) {
          d.zoomLevel = 2;
        }
        d.invalidateSelf();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Sets a new zoom listener.
   *
   * @param listener listener to set
   */
  public void setImageViewScaleListener(ImageViewScaleListener listener) {
    scaleListener = listener;
  }
}
