package com.obrinex.catface.data;

import android.content.SharedPreferences;

/**
 * The app's stored flags, such as "PURCHASED".
 */
public class PreferenceHelper {

    private final SharedPreferences prefs;

    public PreferenceHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * A key never written reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
