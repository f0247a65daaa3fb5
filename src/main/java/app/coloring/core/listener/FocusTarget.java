/*
 * Callback that is handed a point, as a PointF, to focus on.
 */
package app.coloring.core.listener;

import android.graphics.PointF;

public interface FocusTarget {
    void onFocus(PointF point);
}
