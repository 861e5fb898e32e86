package com.obrinex.cameracatface.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.obrinex.cameracatface.utils.CLog;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The library GPUImage with error handling: a device without OpenGL ES 2.0 makes the library
 * constructor throw, so here the failure is reported to the GpuError callback instead, and every
 * call is then skipped.
 */
public class GPUImage {

    public interface GpuError {
        void onGpuError();
    }

    private jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;

    public GPUImage(Context context) {
        try {
            gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(context);
        } catch (IllegalStateException e) {
            CLog.d(e.toString());
        }
    }

    /**
     * The callback is told at once if the GPU failed.
     */
    public void setGpuError(GpuError gpuError) {
        if (gpuImage == null) {
            gpuError.onGpuError();
        }
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        if (gpuImage != null) gpuImage.setGLSurfaceView(view);
    }

    public void setFilter(GPUImageFilter filter) {
        if (gpuImage != null) gpuImage.setFilter(filter);
    }

    public void setUpCamera(Camera camera, int degrees, boolean flipHorizontal, boolean flipVertical) {
        if (gpuImage != null) gpuImage.setUpCamera(camera, degrees, flipHorizontal, flipVertical);
    }

    public void setImage(Bitmap bitmap) {
        if (gpuImage != null) gpuImage.setImage(bitmap);
    }

    public void deleteImage() {
        if (gpuImage != null) gpuImage.deleteImage();
    }

    /**
     * Returns null when there is no GPU.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return gpuImage == null ? null : gpuImage.getBitmapWithFilterApplied();
    }
}
