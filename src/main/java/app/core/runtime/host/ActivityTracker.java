/*
 * Lifecycle callbacks that keep in current the activity resumed last and clear it when that
 * activity is destroyed; all other callbacks do nothing.
 */
package app.core.runtime.host;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Keeps the activity in front. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity current;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on resume, not on create, so current follows whichever activity came to the front
        // last.
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears it, so destroying an older activity behind it leaves
        // current alone.
        if (current == activity) {
            current = null;
        }
    }
}
