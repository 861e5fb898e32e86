/*
 * Loads one portrait app-open ad through the Google Mobile Ads SDK and shows it on request. load
 * stores the ad through its callback, and show hands it to the activity and then drops it. Because
 * of that, a new load must succeed before the next show. The observer is told the flow is done
 * when the ad is dismissed, when it fails to show, or when no ad is stored.
 */
package com.obrinex.wallpaper.background.ads.appopen

import android.app.Activity
import android.content.Context
import com.obrinex.catface.AppContext
import com.obrinex.catface.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenManager {

    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var appOpenAd: AppOpenAd? = null
    private var isShowAds = false

    /**
     * Starts true, so isLoadedAds reports true until a load fails.
     */
    private var isLoaded = true

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun load(context: Context) {

        // Each call replaces the stored callback, and the SDK reports the result asynchronously.
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {

            override fun onAppOpenAdLoaded(ad: AppOpenAd) {

                appOpenAd = ad

                isLoaded = true
            }

            override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {

                appOpenAd = null

                isLoaded = false
            }
        }
        val request = getAdRequest()

        // The ad unit id is read through the application context, not the passed context.
        AppOpenAd.load(
            context, AppContext.get().context.resources.getString(R.string.ad_id_app_open), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
        )

    }

    /**
     * Check if ad exists and can be shown.
     */
    fun isAdAvailable(): Boolean {
        return appOpenAd != null
    }

    fun isLoadedAds(): Boolean {
        return isLoaded
    }


    fun isShowAds(): Boolean {
        return isShowAds
    }

    fun show(activity: Activity, observerAppOpenparam: ObserverAppOpen?) {

        var observerAppOpen: ObserverAppOpen? = observerAppOpenparam

        // With no ad stored, the observer is told at once, so the caller never waits.
        if (!isAdAvailable()) {
            if (observerAppOpen != null) {
                observerAppOpen.onAppOpenComplete()
            }
            return
        }

        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                observerAppOpen?.onAppOpenComplete()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                observerAppOpen?.onAppOpenComplete()
            }
        }


        appOpenAd?.show(activity)

        // Cleared right after show, so isAdAvailable stays false until another load succeeds.
        appOpenAd = null

        // Nothing here resets this to false.
        isShowAds = true


    }


    interface ObserverAppOpen {
        fun onAppOpenComplete()
    }


}
