/*
 * Sends analytics events to Flurry, starting the agent in init and attaching a uid entry, read
 * through AppUtils.getDeviceId with the stored context, to every event it logs. Each logging send
 * builds a fresh string map and catches any exception, so a failure stays inside this class.
 */
package com.telmevia.coloringbook.events;

import android.app.Application;
import android.content.Context;

import app.ads.util.AppUtils;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Flurry 分析平台
 */

public class AnalysisFlurry implements IAnalysis {

    /**
     * Set in init and used by each logging send to look up the uid.
     */
    private Context context;

    @Override
    public void init(Application context) {
        this.context = context;
        // Builds the agent with uncaught-exception capture and logging enabled.
        new FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withLogEnabled(true)
                .build(context, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void send(String eventId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("uid", AppUtils.getDeviceId(this.context));
            FlurryAgent.logEvent(eventId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(String eventId, String value) {
        try {
            Map<String, String> params = new HashMap<>();
            // The single value is stored under info, while the three-argument form uses p1 and p2.
            params.put("info", value);
            params.put("uid", AppUtils.getDeviceId(this.context));
            FlurryAgent.logEvent(eventId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(String eventId, String subType, String jsonString) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("p1", subType);
            params.put("p2", jsonString);
            params.put("uid", AppUtils.getDeviceId(this.context));
            FlurryAgent.logEvent(eventId, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void send(String eventId, int value) {
    }
}
