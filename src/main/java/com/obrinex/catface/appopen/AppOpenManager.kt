/*
 * Loads a single portrait app-open ad and shows it once it is ready. The callback set up by load
 * stores the ad, or clears it and records that the load failed. show attaches a full-screen
 * callback that reports completion when the ad is dismissed or fails to show. The splash screen
 * reads isAppOpenAds, isLoadedAds and isShowAds on each progress tick to decide whether to wait,
 * show or move on, so load must run before those reads mean anything.
 */
package com.obrinex.catface.appopen

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

class AppOpenManager(var context: Context) {


    /**
     * Starts true and turns false only when a load fails, so a load still in flight reads as not
     * failed.
     */
    private var isLoadedAds = true
    private var isShowAds = false
    private var appOpenAd: AppOpenAd? =
        null
    private var loadCallback: AppOpenAdLoadCallback? = null

    fun isAppOpenAds(): Boolean = appOpenAd != null

    fun isLoadedAds(): Boolean = isLoadedAds

    fun isShowAds(): Boolean = isShowAds


    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun load(context: Context, idAds: String) {
        loadCallback =
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadedAds = true
                    Log.i("binbon", "onAdLoaded: 40 ")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    appOpenAd = null
                    isLoadedAds = false
                    Log.i("binbon", "onAdFailedToLoad: 34")

                }
            }
        AppOpenAd.load(context, idAds, getAdRequest(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
    }

    interface ObserverAppOpen {
        fun onAppOpenComplete()
    }

    fun show(activity: Activity, observerAppOpen: ObserverAppOpen?) {

        // With no ad ready, the observer is completed at once so the caller still moves on.
        if (!isAppOpenAds()) {
            observerAppOpen?.onAppOpenComplete()
            return
        }

        // Set the fullscreen callback.
        appOpenAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Perform action when an ad is dismissed.
                    observerAppOpen?.onAppOpenComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Ad failed to show.
                    observerAppOpen?.onAppOpenComplete()

                }
            }
        // Set before showing and never cleared, so the splash's isShowAds check stops a second
        // show on later ticks.
        isShowAds = true
        this.appOpenAd!!.show(activity)
    }

}
