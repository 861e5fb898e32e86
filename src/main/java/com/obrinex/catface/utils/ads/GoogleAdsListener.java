/*
 * Callback base class with empty methods, so callers override only the ad events they need.
 */
package com.obrinex.catface.utils.ads;

import android.view.View;

public class GoogleAdsListener {

    public void onAdOpened() {

    }

    public void onAdLoaded(View view) {

    }

    public void onAdFailedToLoad(int errorCode) {

    }

    public void onAdClosed() {

    }
}
