package com.analytic.tracker.analystic;

import android.os.Bundle;

/**
 * Stand-in for the in-house analytics tracker: an event is a name with a Bundle of parameters.
 */
public class Event {

    final String name;
    final Bundle params;

    public Event(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
