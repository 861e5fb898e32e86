/*
 * Answers whether permissions are granted: hasPermission asks the system about each name for the
 * given activity, and checkGranted scans the results of a permission request. Each returns false
 * at the first denial and true otherwise, including for an empty array.
 */
package com.obrinex.catface.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(Activity context, String[] permissions) {
        for (String permission : permissions) {
            // Before API 23 no runtime check is made, so every name passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean checkGranted(int[] grantResults) {
        for (int grant : grantResults) {
            if (grant != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
