package com.obrinex.catface.shadows;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Stand-in for the GPU (the host has no OpenGL ES): the library's GPUImage reports OpenGL ES 2.0
 * as supported and renders a picture by returning a copy of it, unfiltered. Everything else in
 * the library runs as it is. Needs instrumentedPackages "jp.co.cyberagent.android.gpuimage".
 */
@Implements(value = GPUImage.class, isInAndroidSdk = false)
public class ShadowGPUImage {

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
