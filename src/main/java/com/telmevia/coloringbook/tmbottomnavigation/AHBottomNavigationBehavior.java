/*
 * Coordinator behavior that slides the bottom navigation view down by its own height when content
 * scrolls toward its end, and back to 0 when it scrolls back. It also keeps a snackbar's bottom
 * margin equal to the navigation's visible height. VerticalScrollingBehavior forwards
 * nested-scroll events, and only onNestedScroll drives sliding here, through slideOnScroll and
 * animateTranslationY. These share the navigationHidden flag and one lazily created animator, and
 * behaviorEnabled turns sliding off unless a translation is forced.
 */
package com.telmevia.coloringbook.tmbottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.nav.listeners.NavTranslationListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import ive.kpop.coloring.paint.by.number.R;

/*
* Hides and shows the bottom navigation on vertical nested scroll
* and keeps snackbars placed above it.
* */
public class AHBottomNavigationBehavior<V extends View> extends VerticalScrollingBehavior<V> {

    public static final Interpolator INTERPOLATOR = new LinearOutSlowInInterpolator();

    public BottomNavigation.OnNavigationPositionListener navigationListener;

    /**
     * Created on the first translation for the view passed at that time, and reused for all later
     * translations.
     */
    public ViewPropertyAnimatorCompat navigationAnimator;

    // Set if bottom navigation should be hidden
    public boolean navigationHidden = false;

    public TabLayout tabLayout;
    /**
     * Read from the layout attribute; -1 when the attribute is absent, which skips the tab layout
     * lookup.
     */
    public int tabLayoutId;
    public Snackbar.SnackbarLayout snackbarLayout;
    /**
     * Holds -1 until the first snackbar dependency is seen, then that snackbar's height.
     */
    public int snackbarHeight = -1;
    public float scrollOffset = 0;
    public boolean behaviorEnabled = true;

    public AHBottomNavigationBehavior() {
    }

    public AHBottomNavigationBehavior(boolean enabled, int scrollOffset) {
        this.behaviorEnabled = enabled;
        this.scrollOffset = scrollOffset;
    }

    public AHBottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.attributeIdsPrimary);

        tabLayoutId = a.getResourceId(R.styleable.attributeIdsPrimary_bnTabLayoutId, -1);

        // A TypedArray must be recycled after use so the system can reuse it.
        a.recycle();
    }

    /**
     * Looks up the optional tab layout once the child has been laid out.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        if (tabLayout == null) {
            // The lookup repeats on each layout while tabLayout is still null; an id of 0 leaves
            // it null.
            if (tabLayoutId != -1)
                tabLayout = (tabLayoutId == 0) ? null : (TabLayout) child.findViewById(tabLayoutId);
        }
        return result;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        // Exact equality accepts a purely vertical scroll; a mixed mask such as vertical plus
        // horizontal falls through to the base class, which accepts any mask with the vertical
        // bit.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild,
                target, nestedScrollAxes);
    }

    /**
     * The directional hooks are left empty: sliding reacts to onNestedScroll below, and flings are
     * never consumed.
     */
    @Override
    public void onDirectionalPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
                                       int dx, int dy,
                                       int[] consumed, int scrollDirection) {
    }

    @Override
    public void onDirectionalScroll(CoordinatorLayout coordinatorLayout, V child, int scrollDirection,
                                    int dyConsumed, int scrollY) {
    }

    @Override
    public boolean onDirectionalFling(CoordinatorLayout coordinatorLayout, V child, View target,
                                      float velocityX, float velocityY, int scrollDirection) {
        return false;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        // The base call keeps the totals in VerticalScrollingBehavior updated before the slide.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed);

        // Uses the consumed distance, so the view slides whenever the target actually scrolled;
        // for example, dyConsumed 12 hides it, -12 shows it, and 0 changes nothing.
        if (dyConsumed < 0) {
            slideOnScroll(child, -1/*SCROLL_DIRECTION_UP*/);
        } else if (dyConsumed > 0) {
            slideOnScroll(child, 1/*SCROLL_DIRECTION_DOWN*/);
        }

    }

    /**
     * Slide the bottom navigation in/out of the screen
     */
    public final void slideOnScroll(final V child, int scrollDirection) {
        if (!behaviorEnabled) {
            return;
        }
        // Acting only when navigationHidden changes stops a run of same-direction scroll events
        // from restarting the animation.
        if (scrollDirection == -1/*SCROLL_DIRECTION_UP*/ && navigationHidden) {
            navigationHidden = false;
            animateTranslationY(child, 0, false, true);
        } else if (scrollDirection == 1/*SCROLL_DIRECTION_DOWN*/ && !navigationHidden) {
            navigationHidden = true;
            // The view moves down by its own height, for example 168 pixels for a view 168 pixels
            // tall.
            animateTranslationY(child, child.getHeight(), false, true);
        }
    }

    /**
     * Translate the View.
     *
     * @param targetView View to translate
     * @param translationY Translation for axis Y in pixels
     * @param forced move it even if the behavior is disabled
     */
    public final void animateTranslationY(final V targetView, int translationY,
                                          boolean forced, boolean withAnimation) {

        if (!behaviorEnabled && !forced) {
            return;
        }

        // animate move and then set the visibility to none
        if (navigationAnimator == null) {
            navigationAnimator = ViewCompat.animate(targetView);
            // A duration of 0 makes the translation apply at once when no animation is wanted.
            navigationAnimator.setDuration(!withAnimation ? 0 : 300L);
            navigationAnimator.setUpdateListener(
                    new NavTranslationListener(this)
            );

            navigationAnimator.setInterpolator(INTERPOLATOR);
        } else {
            navigationAnimator.setDuration(!withAnimation ? 0 : 300L);
            // Cancelling first stops any running slide, so the new one starts from the view's
            // current position.
            navigationAnimator.cancel();
        }

        // translationY is an absolute target, so repeating the same value leaves the view where it
        // is.
        navigationAnimator.translationY(translationY).start();
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        /*
         * React on manually resizement of snackbar
         */
        if (dependency != null && dependency instanceof Snackbar.SnackbarLayout) {
            if (dependency instanceof Snackbar.SnackbarLayout)
               snackbarLayout = (Snackbar.SnackbarLayout) dependency;
            if (snackbarHeight == -1) {
                snackbarHeight = dependency.getHeight();
            }

            // The margin is the part of the view still on screen: height 168 with translation 0
            // gives 168, keeping the snackbar above it, while translation 168 when hidden gives 0.
            int margin = (int) (child.getMeasuredHeight() - child.getTranslationY());
            if (dependency.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin);
                dependency.requestLayout();
            }
            // Returning true for a snackbar makes the coordinator report that snackbar's changes
            // to this behavior.
            return true;
        } else {
            return super.layoutDependsOn(parent, child, dependency);
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
    }

}
