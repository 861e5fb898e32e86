package com.obrinex.catface.features.camera.beautycamera;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.obrinex.catface.utils.PermissionUtils;

/**
 * The permissions the camera, gallery and saved-images screens need, and their check and request.
 */
public class Per {

    public static final String[] READ_WRITE_CAMERA = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean checkPermission(Activity activity, String[] permissions) {
        return PermissionUtils.hasPermission(activity, permissions);
    }

    /**
     * The answer comes back in the activity's onRequestPermissionsResult with requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
