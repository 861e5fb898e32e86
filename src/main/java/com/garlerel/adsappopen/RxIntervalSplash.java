/*
 * Drives a splash-screen progress counter from the owning lifecycle: on create it starts, if
 * autoStart is set, a 100 ms timer that bumps progress and passes it to adsLifeRx while the screen
 * is in the foreground. Pause only silences reporting and does not stop counting, resume reports
 * the current value at once, and destroy disposes the timer. The lifecycle handlers and the timer
 * callback share progress and isRuning, and the timer callback runs on the main thread.
 */
package com.garlerel.adsappopen;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obrinex.catface.appopen.AdsLifeRx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxIntervalSplash implements LifecycleObserver {
    private AdsLifeRx adsLifeRx;
    private Disposable disposable;
    private int progress = 0;
    private boolean isRuning = false;
    private boolean autoStart = true;

    public RxIntervalSplash(AdsLifeRx adsLifeRx, Lifecycle lifecycle) {
        this.adsLifeRx = adsLifeRx;
        lifecycle.addObserver(this);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public static RxIntervalSplash create(AdsLifeRx adsLifeRx, Lifecycle lifecycle) {
        return new RxIntervalSplash(adsLifeRx, lifecycle);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeLifecycle() {
        isRuning = true;
        if (adsLifeRx != null) {
            // Reports immediately so the listener catches up on ticks counted while paused.
            adsLifeRx.onProgress(progress);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateLifecycle() {
        if (autoStart) {
            isRuning = true;
            start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseLifecycle() {
        isRuning = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyLifecycle() {
        isRuning = false;
        stop();
    }

    public void start() {
        progress = 0;
        isRuning = true;
        // One tick every 100 ms, so progress counts tenths of a second since start, for example 25
        // after about 2.5 s. While running, the counter is never stopped here.
        disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    progress = progress + 1;
                    if (isRuning) {
                        if (adsLifeRx != null) {
                            adsLifeRx.onProgress(progress);
                        }
                    } else {
                        // While paused, ticks keep counting unreported; once progress reaches 100
                        // the timer is disposed, so a later resume reports that last value once.
                        if (progress >= 100) {
                            stop();
                        }
                    }
                }, throwable -> {
                    // With no listener, an error neither stops the timer nor is reported.
                    if (adsLifeRx != null) {
                        stop();
                        adsLifeRx.onError();
                    }
                });
    }

    public void stop() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
