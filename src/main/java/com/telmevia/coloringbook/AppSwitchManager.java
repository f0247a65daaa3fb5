/*
 * Keeps one shared record of which activity is started, resumed and visible, fed by the
 * application lifecycle callbacks. When a Launcher, PlayArea or Completed screen starts while
 * AdRunEnvironment's switch flag is on and isAdAllowed holds, it shows a two-second TimedPopup
 * whose dismiss listener gets this manager; otherwise it asks AdManager to preload. The nested
 * receiver reads the same visibleActivity and turns the switch flag back on when system dialogs
 * close over a tracked screen.
 */
package com.telmevia.coloringbook;

import android.app.Activity;
import android.app.Application;
import android.coloring.tm.monetize.AdRunEnvironment;
import android.coloring.tm.monetize.Logger;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import app.ads.util.AppUtils;
import lib.art.app.DismissListener;
import app.shop.AdManager;
import app.dialog.TimedPopup;
import app.ads.AdUnitIds;

import java.util.HashMap;

public class AppSwitchManager implements
        Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    /**
     * Single shared instance; the lifecycle callbacks and the inner receiver both work on its
     * fields.
     */
    public static final AppSwitchManager instance = new AppSwitchManager();

    public AppSwitchManager() {
        new HashMap<>();
    }

    /**
     * While this is null isAdAllowed returns false, so onActivityStarted never shows the popup and
     * takes the preload branch instead.
     */
    public Application application;
    public HomeWatcherReceiver homeWatcher;
    public Activity resumedActivity;
    public Activity visibleActivity;

    public boolean isAdAllowed() {
        if (application == null) {
            return false;
        }

        return AdManager.isInterstitialReady(AdUnitIds.SWITCH_INTERSTITIAL) && !AppUtils.isPreLaunch(application);
    }

    /**
     * The screens a switch ad may follow: the type test alone, so a destroyed one still counts.
     */
    public static boolean isTrackedActivity(Activity activity) {
        return activity instanceof Launcher || activity instanceof PlayArea || activity instanceof Completed;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set before the tracked check, so even an untracked screen replaces the value and the
        // receiver then ignores system-dialog closes.
        visibleActivity = activity;
        try {

            Logger.d("onActivityStarted:" + activity
                    + ", switchEnable:" + AdRunEnvironment.adSwitchEnable());
            if (!isTrackedActivity(activity)) {
                return;
            }
            visibleActivity = activity;
            if (AdRunEnvironment.adSwitchEnable() && isAdAllowed()) {
                // A screen that is already going away gets neither the popup nor a preload.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
                TimedPopup adTip = new TimedPopup(visibleActivity, 2000);
                adTip.setOnDismissListener(new DismissListener(this));
                adTip.show();
            } else {
                if (!isAdAllowed() && !isAdAllowed()) {
                    AdManager.preloadInterstitial(visibleActivity);
                }
            }
        } catch (Exception ex) {
            // Any exception from the ad calls or the popup is printed and swallowed, so the
            // lifecycle callback itself never throws.
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
        if (!isTrackedActivity(activity)) {
            return;
        }

        visibleActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        resumedActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the destroyed activity itself is forgotten, tracked or not: a different activity
        // that is now visible stays known.
        if (activity != visibleActivity) {
            return;
        }

        visibleActivity = null;
    }

    // Re-enables the app switch ad when the user leaves a tracked activity through the system dialogs/home key.
    public class HomeWatcherReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                Logger.d("HomeWatcherReceiver:" + visibleActivity);

                // A null visibleActivity fails the instanceof test, so after the visible screen is
                // destroyed this returns without re-enabling the flag.
                if (!isTrackedActivity(visibleActivity)) {
                    return;
                }

                AdRunEnvironment.setAdSwitchEnable(true);
            }
        }
    }
}
