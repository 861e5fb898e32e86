package com.analytic.tracker.analystic;

import android.util.Log;

/**
 * Stand-in for the in-house analytics tracker (no public artifact): a small working replacement
 * that logs each tracked event (name and parameters) to logcat.
 */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";
    private static AnalyticsManager instance;

    public static synchronized AnalyticsManager get() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void trackEvent(Event event) {
        Log.i(TAG, event.name + " " + event.params);
    }
}
