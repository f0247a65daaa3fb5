/*
 * bind stores the view and the release callback and installs this object as the view's touch
 * listener, so bind must run before any touch arrives. onTouch returns true for every event, so
 * the view's own click handling never sees these touches.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shrinks the bound view to 0.8 scale on press and restores it on release or cancel. The callback
 * fires only on ACTION_UP.
 */
public class AdViewBinder implements View.OnTouchListener {
  public View view;

  public interface OnReleaseListener {
    void onRelease();
  }

  public OnReleaseListener callback;

  /**
   * Replaces any touch listener the view already had.
   */
  public void bind(View view, OnReleaseListener callback) {
    this.view = view;
    this.callback = callback;
    this.view.setOnTouchListener(this);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        view.animate().
            scaleX(0.8f).
            scaleY(0.8f)
            .setDuration(60)
            .start();
        break;
      case MotionEvent.ACTION_UP:
        view.animate().
            scaleX(1f).
            scaleY(1f)
            .setDuration(60)
            .start();
        // The callback runs once the restore animation has been started, without waiting for it to
        // finish.
        callback.onRelease();
        break;
      case MotionEvent.ACTION_CANCEL:
        view.animate().
            scaleX(1f).
            scaleY(1f)
            .setDuration(60)
            .start();
        break;
    }
    return true;
  }
}
