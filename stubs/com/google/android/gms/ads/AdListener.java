package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.7-era API; not on Maven Central):
 * an ad service is not rebuilt. Only the members this app calls; every load fails through the
 * SDK's own callbacks, posted to the main looper, so the app's fallbacks run.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdOpened() {
    }

    /** Called with the code of a failed load (the older form of the callback). */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** A failed load: both forms of the callback are told, as the 19.x SDK does. */
    void failLoad() {
        LoadAdError error = LoadAdError.noFill();
        onAdFailedToLoad(error.getCode());
        onAdFailedToLoad(error);
    }
}
