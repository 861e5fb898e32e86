package com.garlerel.adsappopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.obrinex.catface.utils.ads.AdsDeviceIdUtils;

public class AdUtil {

    /**
     * A request builder that names the test device id AdsDeviceIdUtils holds (as GoogleAdsUtils
     * does), so that device gets test ads.
     */
    public static AdRequest.Builder getAdRequestBuilderWithTestDevice(Context context) {
        return new AdRequest.Builder()
                .addTestDevice(AdsDeviceIdUtils.getInstance().getGoogleDeviceId());
    }
}
