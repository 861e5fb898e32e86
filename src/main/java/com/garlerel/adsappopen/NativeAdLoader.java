/*
 * Configures a loader through chained setters, then loadAd builds an AdLoader for the stored ad
 * unit and sends one request. The SDK calls back later: a loaded ad goes to onAdLoaded, a failed
 * load is logged and its message passed to onAdLoadFailed, and a click goes to onAdClicked. The
 * listener field is read when each callback runs, so a listener set or cleared after loadAd still
 * takes effect.
 */
package com.garlerel.adsappopen;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads one unified native ad for an ad unit and reports it to the listener.
 */
public class NativeAdLoader {

    private String adUnit;
    private NativeAdLoaderListener listener;

    public static NativeAdLoader create() {
        return new NativeAdLoader();
    }

    public NativeAdLoader setAdUnit(String adUnit) {
        this.adUnit = adUnit;
        return this;
    }

    public NativeAdLoader setOnAdLoaderListener(NativeAdLoaderListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * testDevice builds the request with AdUtil's test device. An ad that arrives after the
     * activity is gone is destroyed instead of being handed on.
     */
    public void loadAd(final Activity activity, boolean testDevice) {
        // adUnit is read here, so setAdUnit must be called before loadAd.
        AdLoader adLoader = new AdLoader.Builder(activity, adUnit)
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    // A null listener also leads to destroy, so each loaded ad is either handed on
                    // or destroyed.
                    if (activity.isDestroyed() || listener == null) {
                        unifiedNativeAd.destroy();
                        return;
                    }
                    listener.onAdLoaded(unifiedNativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        LogUtils.logI("Native ad failed: " + loadAdError.getMessage());
                        // Failures and clicks are dropped quietly when no listener is set.
                        if (listener != null) {
                            listener.onAdLoadFailed(loadAdError.getMessage());
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }
                })
                .build();
        // With testDevice false, a plain request with no test device is sent.
        AdRequest.Builder request = testDevice
                ? AdUtil.getAdRequestBuilderWithTestDevice(activity) : new AdRequest.Builder();
        adLoader.loadAd(request.build());
    }

    public interface NativeAdLoaderListener {
        void onAdLoaded(UnifiedNativeAd unifiedNativeAd);

        void onAdClicked();

        void onAdLoadFailed(String error);
    }
}
