/*
 * Drives a ColorPickView border animation: each frame stores the animator's current value as the
 * view's animatedBorderWidth and invalidates the view so it redraws.
 */
package app.art.save;

import android.animation.ValueAnimator;

import com.telmevia.coloringbook.Views.ColorPickView;

public class AnimatorRedrawListener implements ValueAnimator.AnimatorUpdateListener
{
  public final ColorPickView view;
  public AnimatorRedrawListener(ColorPickView view)
  {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator)
  {
    // The animator must produce Float values, or this cast fails.
    view.animatedBorderWidth = (Float) animator.getAnimatedValue();
    view.invalidate();
  }
}
