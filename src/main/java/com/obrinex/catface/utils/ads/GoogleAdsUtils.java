/*
 * Builds Google Mobile Ads requests and forwards the SDK's AdListener callbacks to a
 * GoogleAdsListener. loadInterstitial returns the interstitial so the caller can show it later.
 * loadNative keeps its medium-rectangle banner view and hands it over only through onAdLoaded.
 * Both register the id from AdsDeviceIdUtils as a test device.
 */
package com.obrinex.catface.utils.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class GoogleAdsUtils {

    public static InterstitialAd loadInterstitial(Context context, String key, final GoogleAdsListener listener) {
        InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(key);
        // Devices added as test devices are served test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice(AdsDeviceIdUtils.getInstance().getGoogleDeviceId())
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                // An interstitial has no view to hand over, so null is passed; show it through the
                // returned InterstitialAd.
                listener.onAdLoaded(null);
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }
        });
        return mInterstitialAd;
    }

    public static void loadNative(Context context, String key, final GoogleAdsListener listener) {
        // Final so the anonymous listener can pass this same view to onAdLoaded.
        final PublisherAdView adsView = new PublisherAdView(context);
        adsView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adsView.setAdUnitId(key);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .addTestDevice(AdsDeviceIdUtils.getInstance().getGoogleDeviceId())
                .build();
        adsView.loadAd(adRequest);
        // onAdOpened is not forwarded here, so the listener's version never runs for this ad.
        adsView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(adsView);
            }
        });
    }
}
