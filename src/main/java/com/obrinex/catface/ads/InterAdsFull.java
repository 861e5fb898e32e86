/*
 * Manages one shared interstitial ad: a lazily created static instance owns an InterstitialAd
 * whose listener is this object, preloads it through buildAds and shows it through showAdsInter,
 * reporting each outcome to an AdsLifeInter callback as an ADS value. Readiness is tracked by
 * adsLoaded together with a load timestamp, and a loaded ad older than cacheTimeout is replaced by
 * a fresh InterstitialAd on the next build. Closing an ad starts the next load. The iap flag
 * short-circuits both loading and showing.
 */
package com.obrinex.catface.ads;

import android.content.Context;

import com.garlerel.adsappopen.AdUtil;
import com.garlerel.adsappopen.AdsLifeInter;
import com.garlerel.adsappopen.LogUtils;
import com.obrinex.catface.AdsId;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Class Management Interstitial
 */
public class InterAdsFull extends AdListener implements AdsId {
    /**
     * Shared instance built by create or get and cleared by clean; while it exists, the context
     * passed to later create or get calls is ignored.
     */
    private static InterAdsFull interAdsFull;
    private boolean isNotShowAdsSplash = false;

    public boolean isNotShowAdsSplash() {
        return isNotShowAdsSplash;
    }

    public void setNotShowAdsSplash(boolean notShowAdsSplash) {
        isNotShowAdsSplash = notShowAdsSplash;
    }

    public enum ADS {
        FAILED, CLOSE, SHOW, CLICK
    }

    private InterstitialAd interstitialAd;
    private AdsLifeInter<ADS> adsLifeInter;
    private Context context;

    /**
     * Time of the last successful load in milliseconds; while it is 0, isTimerCacheAds is false
     * because the current time minus 0 far exceeds the timeout.
     */
    private long timeCache = 0;
    /**
     * 15 * 60 * 1000 = 900000 ms, the age after which a loaded ad is discarded.
     */
    private long cacheTimeout = 15 * 60 * 1000;
    private boolean adsLoaded = false;

    /**
     * When true, buildAds loads nothing and showAdsInter reports CLOSE at once without showing
     * anything.
     */
    private boolean iap = false;

    public InterAdsFull(Context context) {
        this.context = context;
        init();
    }

    public static void create(Context context) {
        if (interAdsFull == null) {
            interAdsFull = new InterAdsFull(context);
        }
    }

    public static InterAdsFull get(Context context) {
        if (interAdsFull == null) {
            interAdsFull = new InterAdsFull(context);
        }
        return interAdsFull;
    }

    private void init() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    public InterAdsFull setIap(boolean iap) {
        this.iap = iap;
        return this;
    }

    /**
     * Returns early when iap is set or when a loaded ad is still inside the cache window;
     * otherwise requests a new ad, e.g. an ad loaded 16 minutes ago fails isTimerCacheAds, so it
     * is replaced and reloaded.
     */
    public void buildAds() {
        if (iap) {
            return;
        }
        if (interstitialAd == null) {
            init();
        }
        if (interstitialAd.isLoaded() && adsLoaded && isTimerCacheAds()) {
            return;
        }
        // Before the first load timeCache is 0, so this branch always runs and the InterstitialAd
        // made in the constructor is replaced before its first request.
        if (!isTimerCacheAds()) {
            interstitialAd = null;
            init();
        }

        LogUtils.logI("Load Ads");
        interstitialAd.loadAd(AdUtil.getAdRequestBuilderWithTestDevice(context).build());
    }

    /**
     * True while fewer than cacheTimeout ms have passed since the last load, e.g. loaded 10
     * minutes ago gives 900000 > 600000, so true.
     */
    private boolean isTimerCacheAds() {
        return cacheTimeout > System.currentTimeMillis() - timeCache;
    }


    /**
     * Stores the callback so the listener methods can report CLICK and CLOSE later; a null
     * callback returns without doing anything. If no ad is ready, a load is started and FAILED is
     * reported immediately, so the caller must not wait for a show.
     */
    public void showAdsInter(AdsLifeInter<ADS> adsLifeInChild) {
        if (adsLifeInChild == null) {
            return;
        }
        adsLifeInter = adsLifeInChild;
        if (iap) {
            adsLifeInter.onCompleteAds(ADS.CLOSE);
            return;
        }
        if (!isLoadAds()) {
            buildAds();
            adsLifeInter.onCompleteAds(ADS.FAILED);
            return;
        }
        // SHOW is reported before show() is called, not after the ad appears.
        if (adsLifeInter != null)
            adsLifeInter.onCompleteAds(ADS.SHOW);
        interstitialAd.show();
    }

    @Override
    public void onAdLoaded() {
        // Marks the ad ready and stamps the load time that isTimerCacheAds measures from.
        adsLoaded = true;
        timeCache = System.currentTimeMillis();

    }

    @Override
    public void onAdClosed() {
        // Requests the next ad before clearing adsLoaded, then reports CLOSE to the callback from
        // the last showAdsInter call.
        buildAds();
        adsLoaded = false;

        if (adsLifeInter != null) {
            adsLifeInter.onCompleteAds(ADS.CLOSE);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (adsLifeInter != null) {
            adsLifeInter.onCompleteAds(ADS.CLICK);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adsLoaded = false;
    }

    public boolean isLoadAds() {
        // Ready only when the ad exists, the load callback has fired and the SDK also reports it
        // loaded.
        return interstitialAd != null && adsLoaded && interstitialAd.isLoaded();
    }

    /**
     * After this, the next get or create builds a new instance; buildAds on this object would
     * re-create its ad through init.
     */
    public void clean() {
        interAdsFull = null;
        interstitialAd = null;
        adsLoaded = false;
    }
}
