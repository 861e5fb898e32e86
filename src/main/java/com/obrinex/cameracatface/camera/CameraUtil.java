package com.obrinex.cameracatface.camera;

import android.graphics.Bitmap;

import com.obrinex.catface.utils.editor.BitmapUtils;

/**
 * Turns a captured picture the way the preview shows it: the back camera (id 0) rotated by 90,
 * the front camera rotated by 270 and mirrored, as the preview flips it.
 */
public class CameraUtil {
    private static CameraUtil cameraUtil;

    public static CameraUtil getInstance() {
        if (cameraUtil == null) {
            cameraUtil = new CameraUtil();
        }
        return cameraUtil;
    }

    /**
     * Returns null for a null bitmap or when there is no memory for the turned copy.
     */
    public Bitmap setTakePictureOrientation(int cameraId, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            if (cameraId == 0) {
                return BitmapUtils.rotateBitmap(bitmap, 90);
            }
            Bitmap rotated = BitmapUtils.rotateBitmap(bitmap, 270);
            Bitmap mirrored = BitmapUtils.flipHorizontalBitmap(rotated);
            rotated.recycle();
            return mirrored;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
