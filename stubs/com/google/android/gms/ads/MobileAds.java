package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.7-era API; not on Maven Central):
 * an ad service is not rebuilt. Only the members this app calls; every load fails through the
 * SDK's own callbacks, posted to the main looper, so the app's fallbacks run.
 */
public class MobileAds {

    /** Nothing to start: no ad service in this build. */
    public static void initialize(Context context) {
    }
}
