/*
 * Keeps one app-wide hashed device id for ad requests. generateDeviceId hashes the device's
 * ANDROID_ID with MD5 into uppercase hex, and GoogleAdsUtils reads the result through the
 * singleton to register the device for test ads.
 */
package com.obrinex.catface.utils.ads;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdsDeviceIdUtils {
    private static final AdsDeviceIdUtils instance = new AdsDeviceIdUtils();
    /**
     * Stays empty until generateDeviceId runs, so call that first.
     */
    private String googleDeviceId = "";

    public static AdsDeviceIdUtils getInstance() {
        return instance;
    }

    public String getGoogleDeviceId() {
        return googleDeviceId;
    }

    public void generateDeviceId(Context context) {
        googleDeviceId = MD5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
    }

    private String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(text.getBytes());

            StringBuffer sb = new StringBuffer();
            for (byte anArray : array) {
                // OR-ing with 0x100 forces three hex digits so the substring keeps a leading zero,
                // e.g. byte 0x0A gives "10a", then "0a".
                sb.append(Integer.toHexString((anArray & 0xFF) | 0x100).substring(1, 3));
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
