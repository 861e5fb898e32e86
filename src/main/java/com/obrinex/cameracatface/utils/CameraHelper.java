package com.obrinex.cameracatface.utils;

import android.app.Activity;
import android.hardware.Camera;

/**
 * Finds and opens the device cameras by id (0 is the back camera, 1 the front one).
 */
public class CameraHelper {
    public CameraHelper(Activity activity) {
    }

    public boolean hasCameraFromId(int id) {
        return id >= 0 && id < Camera.getNumberOfCameras();
    }

    /**
     * Throws a RuntimeException when the camera can't be opened.
     */
    public Camera openCamera(int id) {
        return Camera.open(id);
    }
}
