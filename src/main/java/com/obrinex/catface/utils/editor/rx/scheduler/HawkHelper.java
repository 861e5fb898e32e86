/*
 * Reads and writes boolean flags in Hawk storage: a rate flag, two ads flags, and lock flags under
 * keys the caller supplies.
 */
package com.obrinex.catface.utils.editor.rx.scheduler;

import com.orhanobut.hawk.Hawk;

public class HawkHelper {
    private static final String KEY_RATE = "rate";
    private static final String KEY_ADS_STICKER = "ads_sticker";
    private static final String KEY_ADS_FRAME = "ads_frame";

    public static void setRate(boolean isRate) {
        Hawk.put(KEY_RATE, isRate);
    }

    public static boolean isRate() {
        return Hawk.get(KEY_RATE, false);
    }

    public static void setLock(boolean isLock, String key) {
        // Caller-chosen keys share storage with "rate", "ads_sticker" and "ads_frame", so passing
        // one of those overwrites that flag.
        Hawk.put(key, isLock);
    }

    public static boolean isLock(String key) {
        // Keys never written count as locked, while each fixed flag defaults to false.
        return Hawk.get(key, true);
    }

    public static boolean isShowAdsSticker() {
        return Hawk.get(KEY_ADS_STICKER, false);
    }

    public static boolean isShowAdsFrame() {
        return Hawk.get(KEY_ADS_FRAME, false);
    }

    public static void setShowAdsSticker(boolean isShowAds) {
        Hawk.put(KEY_ADS_STICKER, isShowAds);
    }

    public static void setShowAdsFrame(boolean isShowAds) {
        Hawk.put(KEY_ADS_FRAME, isShowAds);
    }
}
