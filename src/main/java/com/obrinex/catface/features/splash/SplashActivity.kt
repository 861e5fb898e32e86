/*
 * Shows the splash image, loads an app-open ad and an interstitial unless the PURCHASED preference
 * is set, then opens the home screen. A LifecycleSplash ticker reports progress to onProgress,
 * which decides on each tick whether to keep waiting, show the app-open ad or leave. The
 * activity's resume, pause and destroy calls are forwarded to that ticker. Every exit goes through
 * skip, which stops the ticker, starts HomeActivity and finishes this activity.
 */
package com.obrinex.catface.features.splash

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.analytic.tracker.analystic.AnalyticsManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrinex.catface.HomeActivity
import com.obrinex.catface.R
import com.obrinex.catface.ads.InterAdsFull
import com.obrinex.catface.appopen.AdsLifeRx
import com.obrinex.catface.appopen.AppOpenManager
import com.obrinex.catface.appopen.LifecycleSplash
import com.obrinex.catface.features.base.BaseActivity
import com.obrinex.catface.injection.component.ActivityComponent
import com.obrinex.catface.utils.ManagerEvents
import com.obrinex.catface.utils.StatusUtil
import com.github.florent37.viewanimator.ViewAnimator

import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity(), AdsLifeRx {

    private var lifecycleSplash: LifecycleSplash? = null
    val ID_AD_MOB_OPEN_APP_SLASH_FM: String = "ca-app-pub-0000000000000000/0000000000"
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    @BindView(R.id.img_splash)
    lateinit var imgSplash: AppCompatImageView

    private var secondsStay: Int = 0
    private var iap: Boolean = false
    private var appOpenManager: AppOpenManager? = null
    private var isShowAds = false
    private var timer: Timer? = null


    /**
     * Counts half-seconds spent on the splash until it is destroyed; the total is only logged in
     * skip.
     */
    private fun countSecondsStay() {
        if (secondsStay < 10) {
            timer = Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    secondsStay++
                }
            }, 500L, 500L)
        }
    }

    override fun removeAll() {
        // A java.util.Timer keeps its thread alive until it is cancelled.
        timer?.cancel()
    }

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initViews() {
        init()
        countSecondsStay()
        if (analyticsManager != null) analyticsManager.trackEvent(ManagerEvents.splashShow())
        Glide.with(this).load(R.drawable.catface_splash).diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true).into(imgSplash)
        InterAdsFull.get(this).setNotShowAdsSplash(false)
        // Read once here; onProgress checks it first so that buyers, for whom appOpenManager stays
        // null, skip before that field is touched.
        iap = prefs != null && prefs.getBoolean("PURCHASED")
        if (!iap) {
            loadAppOpen()
            loadAdsInter()
        }


        lifecycleSplash = LifecycleSplash(this)
        lifecycleSplash?.start()
        
        progressBar.visibility = View.VISIBLE

        // Ticking starts again from 0 when the slide-in animation ends, because start resets the
        // count.
        ViewAnimator.animate(progressBar).slideBottomIn().duration(350).onStop {
            lifecycleSplash!!.start()
        }.start()
    }

    private fun init() {
        ButterKnife.bind(this)
        StatusUtil.statusTranSlucent(this)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        imgSplash = findViewById<AppCompatImageView>(R.id.img_splash)!!
    }

    override fun initLayout(): Int {
        return R.layout.activity_splash
    }

    private fun loadAdsInter() {
        InterAdsFull.get(this).buildAds()
    }

    /**
     * Left empty so Back does nothing while the splash decides where to go.
     */
    override fun onBackPressed() {


    }

    private fun skip() {
        stopAll()
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP clears any activities above an existing HomeActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        AnalyticsManager.get().trackEvent(ManagerEvents.mainOpen())
        Log.i("binbon", "skip: secondsStay  $secondsStay")
        finish()
    }

    /**
     * Called when the ticker stream fails. An ad that is already loaded is still shown before
     * leaving. Otherwise the interstitial is told not to show on the splash and the app moves on.
     */
    override fun onError() {
        if (appOpenManager == null) {
            skip()
            return
        }

        if (appOpenManager!!.isAppOpenAds()) {
            appOpenManager!!.show(this, object : AppOpenManager.ObserverAppOpen {
                override fun onAppOpenComplete() {
                    skip()
                }
            })
            return
        }


        stopAll()
        InterAdsFull.get(this).setNotShowAdsSplash(true)
        skip()

    }

    override fun onProgress(progress: Int) {
        // Nothing is decided during roughly the first three seconds (30 ticks of 100 ms).
        if (progress < 30) {
            return
        }

        if (iap) {
            stopAll()
            skip()
            return
        }

        // appOpenManager is non-null here because loadAppOpen always ran in initViews for
        // non-buyers. Once a show has begun, later ticks are ignored.
        if (appOpenManager!!.isShowAds())
            return
        if (appOpenManager!!.isAppOpenAds()) {
            // The ticker stops so no more ticks arrive while the ad is on screen; skip runs when
            // the ad is dismissed or fails to show.
            lifecycleSplash?.stop()
            appOpenManager!!.show(this, object : AppOpenManager.ObserverAppOpen {
                override fun onAppOpenComplete() {
                    skip()
                }
            })
        } else {
            // Leaves without the ad once its load has failed. While the load is pending,
            // isLoadedAds stays true and the splash keeps waiting.
            if (progress > 100 || !appOpenManager!!.isLoadedAds()) {
                InterAdsFull.get(this).setNotShowAdsSplash(true)
                stopAll()
                skip()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Relies on initViews having created lifecycleSplash before the first resume.
        lifecycleSplash!!.onResume(this)

    }

    override fun onPause() {
        super.onPause()
        lifecycleSplash!!.onPause(this)

    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycleSplash!!.onDestroy(this)

    }

    /**
     * Stops only the ticker; the half-second timer is cancelled separately in removeAll.
     */
    private fun stopAll() {
        lifecycleSplash?.stop()

    }

    private fun loadAppOpen() {
        if (appOpenManager == null) {
            appOpenManager = AppOpenManager(this)
        }
        appOpenManager?.load(this, ID_AD_MOB_OPEN_APP_SLASH_FM)
    }

}
