/*
 * Runs a splash countdown: an Rx interval ticks every 100 ms, adds one to progress and passes the
 * new value to the AdsLifeRx listener while the host is running. The host forwards its lifecycle
 * calls here, which pauses reporting on pause and disposes the ticker on destroy. Ticks stop once
 * progress reaches 100, about ten seconds after start.
 */
package com.obrinex.catface.appopen

import android.app.Activity
import android.util.Log

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class LifecycleSplash(private var adsLifeRx: AdsLifeRx?) : Lifecycle {

    companion object {
        fun create(adsLifeRx: AdsLifeRx?): LifecycleSplash {
            return LifecycleSplash(adsLifeRx)
        }
    }

    /**
     * False while paused or destroyed; while paused, ticks keep counting but are not reported.
     */
    private var isRuning = false
    private var autoStart: Boolean = true
    private var progress: Int = 0
    private var disposable: Disposable? = null


    override fun onCreate(activity: Activity) {
        isRuning = true
        if (autoStart) {
            start()
        }

    }

    /**
     * Re-sends the current count at once so the listener can act on progress that built up while
     * paused.
     */
    override fun onResume(activity: Activity) {
        isRuning = true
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


        // Resets the count and replaces the subscription, so a second call restarts from 0.
        disposable?.dispose()
        this.progress = 0
        disposable = Observable.interval(100, TimeUnit.MILLISECONDS)

            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    this.progress++
                    if (isRuning) {
                        Log.i("binbon", "start: progress $progress")
                        adsLifeRx?.onProgress(progress)
                        if (progress >= 100) {
                            stop()
                        }

                    } else {

                        // Ticks while paused still end the countdown at 100, even though that
                        // value is not reported here.
                        if (progress >= 100) {
                            stop()
                        }
                    }
                },
                {
                    // A stream error disposes the ticker and tells the listener instead of
                    // reporting progress.
                    stop()
                    adsLifeRx?.onError()
                }
            )
    }

    fun stop() {
        disposable?.dispose()
    }
}
