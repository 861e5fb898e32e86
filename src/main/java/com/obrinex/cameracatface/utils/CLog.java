package com.obrinex.cameracatface.utils;

import android.util.Log;

/**
 * Debug log of the camera module.
 */
public class CLog {
    private static final String TAG = "CameraCatface";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
