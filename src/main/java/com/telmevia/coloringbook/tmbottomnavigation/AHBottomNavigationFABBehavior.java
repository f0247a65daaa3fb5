package com.telmevia.coloringbook.tmbottomnavigation;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

/**
 * Keeps a FloatingActionButton above the snackbar and the {@link BottomNavigation}.
 * */
public class AHBottomNavigationFABBehavior extends CoordinatorLayout.Behavior {

    public long lastSnackbarTime;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The cast throws if this behavior is attached to anything other than a
        // FloatingActionButton.
        FloatingActionButton fab = (FloatingActionButton) child;

        /*
         * React on changes of the snackbar and of the {@link BottomNavigation}.
         */
        if (dependency != null && dependency instanceof Snackbar.SnackbarLayout
                || dependency != null && dependency instanceof BottomNavigation) {
            return true;
        }

        return super.layoutDependsOn(parent, fab, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        FloatingActionButton fab = (FloatingActionButton) child;

        if (dependency != null && dependency instanceof Snackbar.SnackbarLayout) {

            // The time is recorded so navigation movement just after a snackbar change does not
            // override this placement.
            lastSnackbarTime = System.currentTimeMillis();

            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
            int margin = p.bottomMargin;

            // Places the FAB's bottom its bottom margin above the dependency's top. For example,
            // dependency y 1800, FAB height 168 and margin 16 give 1616.
            fab.setY(dependency.getY() - fab.getHeight() - margin);

        } else if (dependency != null && dependency instanceof BottomNavigation) {

            // Skip repositioning for 30 ms after a snackbar change
            if (System.currentTimeMillis() - lastSnackbarTime >= 30) {
                // The cast assumes the FAB's layout params carry margins, which CoordinatorLayout
                // params do.
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
                int margin = p.bottomMargin;

                fab.setY(dependency.getY() - fab.getHeight() - margin);
            }
        }

        return super.onDependentViewChanged(parent, fab, dependency);
    }
}
