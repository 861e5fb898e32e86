package com.obrinex.catface.views.delayclick;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Guards against double taps: postDelayView disables the tapped view and enables it again after
 * the delay. setTime sets the delay for the next postDelayView only; after that the default
 * applies again, so one caller's delay does not carry over to the others.
 */
public class DelayViewClick {

    private static final int DEFAULT_TIME = 500;
    private static DelayViewClick instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int time = DEFAULT_TIME;

    public static DelayViewClick get() {
        if (instance == null) {
            instance = new DelayViewClick();
        }
        return instance;
    }

    public DelayViewClick setTime(int time) {
        this.time = time;
        return this;
    }

    public void postDelayView(final View view) {
        view.setEnabled(false);
        handler.postDelayed(() -> view.setEnabled(true), time);
        time = DEFAULT_TIME;
    }
}
