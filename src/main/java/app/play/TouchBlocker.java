/*
 * Touch listener that returns true for every event, so each touch on the view it is set on is
 * consumed. instance is a single shared copy.
 */
package app.play;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
  public static final TouchBlocker instance = new TouchBlocker();

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
