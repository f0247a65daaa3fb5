/*
 * Animation update listener that forwards the animated view's position, on every frame, to the
 * navigation position listener held by the behavior.
 */
package app.nav.listeners;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.telmevia.coloringbook.tmbottomnavigation.AHBottomNavigationBehavior;
import com.telmevia.coloringbook.tmbottomnavigation.BottomNavigation;

public class NavTranslationListener implements ViewPropertyAnimatorUpdateListener {

    public final AHBottomNavigationBehavior behavior;

    public NavTranslationListener(AHBottomNavigationBehavior behavior) {
        this.behavior = behavior;
    }


    @Override
    public void onAnimationUpdate(View view) {
        BottomNavigation.OnNavigationPositionListener listener = behavior.navigationListener;
        if (listener != null) {
            // Reports measured height minus translationY, so a 56 px bar moved 20 px down gives
            // 36. A null listener skips reporting.
            listener.onPositionChange(
                    (int) (view.getMeasuredHeight() - view.getTranslationY())
            );
        }
    }

}
