package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK (play-services-ads 19.7-era API; not on Maven Central):
 * an ad service is not rebuilt. Only the members this app calls; every load fails through the
 * SDK's own callbacks, posted to the main looper, so the app's fallbacks run.
 */
public final class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setHeadlineView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
