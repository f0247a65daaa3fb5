/*
 * Base coordinator behavior that turns nested-scroll callbacks into direction-aware hooks for
 * subclasses. Pre-scroll deltas and unconsumed scroll deltas are summed in separate running
 * totals, and each total resets to 0 when the sign of its delta flips. The current direction, 1
 * for positive dy and -1 for negative, is passed to onDirectionalPreScroll and
 * onDirectionalScroll. Flings set the pre-scroll direction from the sign of the velocity before
 * calling onDirectionalFling, whose result is returned.
 */
package com.telmevia.coloringbook.tmbottomnavigation;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int totalScrollY = 0;
    public int totalPreScrollY = 0;
    /**
     * Both directions hold 1 or -1 but stay 0 until the first sign change; for example, a first
     * scroll with dy 10 reports direction 0.
     */
    public int scrollDirection = 0;
    public int pendingDirection = 0;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts any axes mask that includes the vertical bit.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // A velocityY of 0 counts as -1; this also sets the direction used by later pre-scroll
        // calls.
        pendingDirection = (velocityY > 0) ? 1 : -1;
        return onDirectionalFling(coordinatorLayout, child, target, velocityX, velocityY, pendingDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return super.onSaveInstanceState(parent, child);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Reset vertical scroll distance when direction changes
        if (dy > 0 && totalPreScrollY < 0) {
            totalPreScrollY = 0;
            pendingDirection = 1;
        } else if (dy < 0 && totalPreScrollY > 0) {
            totalPreScrollY = 0;
            pendingDirection = -1;
        }

        totalPreScrollY += dy;
        onDirectionalPreScroll(coordinatorLayout, child, target, dx, dy, consumed, pendingDirection);
    }

    /**
     * Called after every pre-scroll with the running direction; the consumed array comes from the
     * coordinator.
     */
    abstract public void onDirectionalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed, int scrollDirection);

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Reset vertical scroll distance when direction changes
        if (dyUnconsumed > 0 && totalScrollY < 0) {
            totalScrollY = 0;
            scrollDirection = 1;
        } else if (dyUnconsumed < 0 && totalScrollY > 0) {
            totalScrollY = 0;
            scrollDirection = -1;
        }
        totalScrollY += dyUnconsumed;
        // Subclasses get this event's consumed delta but the running unconsumed total.
        onDirectionalScroll(coordinatorLayout, child, scrollDirection, dyConsumed, totalScrollY);
    }

    abstract public boolean onDirectionalFling(CoordinatorLayout coordinatorLayout, V child,
                                               View target, float velX, float velY, int scrollDirection);

    abstract public void onDirectionalScroll(CoordinatorLayout coordinatorLayout, V child,
                                             int scrollDirection, int dyConsumed, int totalScrollY);

}
