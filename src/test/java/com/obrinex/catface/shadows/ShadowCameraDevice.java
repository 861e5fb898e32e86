package com.obrinex.catface.shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the device cameras: a back camera (id 0) and a front camera (id 1), on top of
 * Robolectric's ShadowCamera. takePicture delivers a real JPEG, at the picture size set in the
 * parameters, of a generated picture (a gradient with a grid), and fails like a device when no
 * preview runs; like a device, it stops the preview. Real JPEG bytes need @GraphicsMode(NATIVE).
 */
@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {

    @RealObject
    private Camera camera;

    @Implementation
    protected static int getNumberOfCameras() {
        return 2;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        cameraInfo.facing = cameraId == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        cameraInfo.orientation = cameraId == 0 ? 90 : 270;
    }

    @Override
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback jpeg) {
        if (!isPreviewing()) {
            throw new RuntimeException("takePicture failed");
        }
        camera.stopPreview();
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            Camera.Size size = camera.getParameters().getPictureSize();
            jpeg.onPictureTaken(picture(size.width, size.height), camera);
        }
    }

    private static byte[] picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, width, height, Color.rgb(255, 170, 60),
                Color.rgb(60, 90, 200), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        Paint line = new Paint();
        line.setColor(Color.WHITE);
        line.setStrokeWidth(2);
        for (int x = 0; x < width; x += 24) {
            canvas.drawLine(x, 0, x, height, line);
        }
        for (int y = 0; y < height; y += 24) {
            canvas.drawLine(0, y, width, y, line);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
