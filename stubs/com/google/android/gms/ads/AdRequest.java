package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.7-era API; not on Maven Central):
 * an ad service is not rebuilt. Only the members this app calls; every load fails through the
 * SDK's own callbacks, posted to the main looper, so the app's fallbacks run.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
