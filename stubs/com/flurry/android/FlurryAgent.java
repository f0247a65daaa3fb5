// Stand-in for Flurry Analytics (not served here): the analytics back end. After build it keeps
// every logged (event, params) pair, readable through getLoggedEvents, and sends nothing anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    private static String apiKey;
    private static final List<Pair<String, Map<String, String>>> loggedEvents = new ArrayList<>();

    private FlurryAgent() {
    }

    public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
        // The agent records only once build has started it.
        if (apiKey != null) {
            loggedEvents.add(new Pair<>(eventId, parameters == null ? null : new HashMap<>(parameters)));
        }
    }

    public static synchronized List<Pair<String, Map<String, String>>> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }

    public static class Builder {
        private boolean captureUncaughtExceptions;
        private boolean logEnabled;

        public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
            this.captureUncaughtExceptions = captureUncaughtExceptions;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        /**
         * The two flags have no effect here, while Flurry captures crashes and logs when set.
         */
        public void build(Context context, String apiKey) {
            synchronized (FlurryAgent.class) {
                FlurryAgent.apiKey = apiKey;
            }
        }
    }
}
