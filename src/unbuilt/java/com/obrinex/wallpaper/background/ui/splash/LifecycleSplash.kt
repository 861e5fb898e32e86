/*
 * Drives a splash-screen progress counter from a repeating timer and ties it to the activity
 * lifecycle. start() subscribes to a 100 ms interval whose ticks run on the main thread, where
 * each tick increments progress and forwards it to adsLifeRx only while isRuning is true.
 * Lifecycle callbacks toggle isRuning, so pausing hides updates without halting the count. The
 * timer is disposed once progress reaches 100, on error, or in onDestroy.
 */
package com.obrinex.wallpaper.background.ui.splash

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LifecycleSplash : Lifecycle {

    private var adsLifeRx: AdsLifeRx? = null
    private var autoStart: Boolean = true
    private var disposable: Disposable? = null
    private var progress = 0
    /**
     * Gates reporting only; ticks keep incrementing progress while false.
     */
    private var isRuning = false


    constructor(adsLifeRx: AdsLifeRx?) {
        this.adsLifeRx = adsLifeRx
    }


    override fun onCreate(activity: Activity) {
        isRuning = true
        if (autoStart) {
            start()
        }
    }

    override fun onResume(activity: Activity) {
        isRuning = true
        // Pushes the value counted during the pause at once, instead of waiting for the next tick.
        adsLifeRx?.onProgress(progress)
    }

    override fun onPause(activity: Activity) {
        isRuning = false
    }

    override fun onDestroy(activity: Activity) {
        isRuning = false
        stop()
    }

    fun start() {
        // Disposing first keeps a repeated start() from running two timers that would both
        // increment progress.
        disposable?.dispose()
        progress = 0
        // One tick every 100 ms, so progress reaches 100 after about 10 seconds.
        disposable = Observable.interval(
            100, TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<Long> {
                override fun accept(l: Long?) {
                    progress++
                    if (isRuning) {
                        adsLifeRx?.onProgress(progress)
                        // Both branches stop at 100, so the timer ends even while paused; 100 is
                        // reported before stopping.
                        if (progress >= 100) {
                            stop()
                        }
                    } else {
                        if (progress >= 100) {
                            stop()
                        }
                    }
                }
            }, object : Consumer<Throwable> {
                // Any timer error stops the ticks before notifying onError().
                override fun accept(throwable: Throwable?) {
                    stop()
                    adsLifeRx?.onError()
                }

            })


    }

    fun stop() {
        // Progress is kept; only start() resets it to 0.
        disposable?.dispose()
    }



    companion object {
        @JvmStatic
        fun create(adsLifeRx: AdsLifeRx?): LifecycleSplash {
            return LifecycleSplash(adsLifeRx)
        }
    }


}
