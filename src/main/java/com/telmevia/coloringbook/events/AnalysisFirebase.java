/*
 * Sends analytics events to Firebase Analytics, packing optional values into a Bundle under the
 * keys p1 and p2.
 */
package com.telmevia.coloringbook.events;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * AnalysisFirebase
 * <p>
 *
 * Firebase 分析平台
 */

public class AnalysisFirebase implements IAnalysis {

    /**
     * Stays null until init runs; the three logging sends check it and drop the event while it is
     * null.
     */
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void init(Application application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    @Override
    public void send(String eventId) {
        if (firebaseAnalytics != null) {
            // An empty Bundle logs the event with no parameters.
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent(eventId, bundle);
        }
    }

    @Override
    public void send(String eventId, String value) {
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            // Unlike the Flurry back end, which uses the key info, the single value goes under p1
            // here.
            bundle.putString("p1", value);
            firebaseAnalytics.logEvent(eventId, bundle);
        }
    }

    @Override
    public void send(String eventId, String subType, String jsonString) {
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("p1", subType);
            bundle.putString("p2", jsonString);
            firebaseAnalytics.logEvent(eventId, bundle);
        }
    }

    @Override
    public void send(String eventId, int value) {
    }
}
