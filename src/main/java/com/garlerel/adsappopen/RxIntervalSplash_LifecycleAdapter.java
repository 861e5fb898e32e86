/*
 * Routes lifecycle events to the matching RxIntervalSplash handler: ON_CREATE, ON_RESUME, ON_PAUSE
 * and ON_DESTROY each map to one method, and any other event falls through with no call. Calls
 * flagged onAny are ignored because no handler listens to ON_ANY. When a logger is given, each
 * handler runs only if logger.approveCall accepts its name with call type 1.
 */
package com.garlerel.adsappopen;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RxIntervalSplash_LifecycleAdapter implements GeneratedAdapter {
    final RxIntervalSplash mReceiver;

    RxIntervalSplash_LifecycleAdapter(RxIntervalSplash receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResumeLifecycle", 1)) {
                mReceiver.onResumeLifecycle();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreateLifecycle", 1)) {
                mReceiver.onCreateLifecycle();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPauseLifecycle", 1)) {
                mReceiver.onPauseLifecycle();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroyLifecycle", 1)) {
                mReceiver.onDestroyLifecycle();
            }
            return;
        }
    }
}
