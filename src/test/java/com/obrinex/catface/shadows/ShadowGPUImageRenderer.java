package com.obrinex.catface.shadows;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

/**
 * Stand-in for the GPU's camera hookup: the library starts the camera preview from its GL thread,
 * which never draws here (no GL surface), so the preview is started at once, without a texture.
 */
@Implements(value = GPUImageRenderer.class, isInAndroidSdk = false)
public class ShadowGPUImageRenderer {

    @Implementation
    protected void setUpSurfaceTexture(Camera camera) {
        camera.startPreview();
    }
}
