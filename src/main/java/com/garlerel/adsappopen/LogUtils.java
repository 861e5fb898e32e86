package com.garlerel.adsappopen;

import android.util.Log;

/**
 * Debug logging for the ads library and the screens, under one tag.
 */
public class LogUtils {

    private static final String TAG = "AdsAppOpen";

    public static void logI(String message) {
        Log.i(TAG, message);
    }

    public static void logD(String message) {
        Log.d(TAG, message);
    }
}
