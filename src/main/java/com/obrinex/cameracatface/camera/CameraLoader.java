package com.obrinex.cameracatface.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.cameracatface.ObserveCamera;
import com.obrinex.cameracatface.file.CreateFile;
import com.obrinex.cameracatface.file.SaveFile;
import com.obrinex.cameracatface.gpu.GPUImage;
import com.obrinex.cameracatface.utils.CLog;
import com.obrinex.cameracatface.utils.CameraHelper;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the single android.hardware.Camera. Opening and releasing are posted to one Handler, so
 * they run one at a time, in call order, on the thread that created this loader.
 */
public class CameraLoader {
    private int currentCameraId = 0;
    private Camera cameraInstance = null;
    private CameraHelper cameraHelper;
    private GPUImage gpuImage;
    private Context context;
    private GLSurfaceView glSurfaceView;
    private Handler handler;
    private String valueFlash = Camera.Parameters.FLASH_MODE_OFF;
    private CameraCatface cameraCatface;
    private String imgPathMagic;
    private ObserveCamera observeCamera;
    private boolean isPreviewing = false;
    private Bitmap saveBitmap = null;

    public CameraLoader(CameraHelper cameraHelper, GPUImage gpuImage, Context context, GLSurfaceView glSurfaceView) {
        this.cameraHelper = cameraHelper;
        this.gpuImage = gpuImage;
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        // Uses the Looper of the constructing thread, which that thread must have.
        this.handler = new Handler(Looper.myLooper());
    }

    public static CameraLoader createCameraLoader(CameraHelper cameraHelper, GPUImage gpuImage, Context context, GLSurfaceView glSurfaceView) {
        return new CameraLoader(cameraHelper, gpuImage, context, glSurfaceView);
    }

    /**
     * @function setCamera Catface
     *
     */
    public CameraLoader setCameraCatface(CameraCatface cameraCatface) {
        this.cameraCatface = cameraCatface;
        return this;
    }
    /**
     * @function setObserveCamera
     */
    public CameraLoader setObserveCamera(ObserveCamera observeCamera) {
        this.observeCamera = observeCamera;
        return this;
    }
    /**
     * @function onResumeCamera
     * onResumeCamera + cameraId
     * The camera will open (to the first camera)
     * by default and handle camera
     */
    public void onResumeCamera() {
        // Posted rather than run directly, so it queues behind any release already posted.
        // currentCameraId is read when the task runs.
        handler.post(() ->{setUpCamera(currentCameraId);});

    }
    /**
     * @function onPauseCamera
     * help releasecanera
     */
    public void onPauseCamera() {
        handler.post(this::releaseCamera);
    }
    /**
     * @function switchCamera
     * when we switch camera to cameraId
     * convert an integer
     */
    public void switchCamera() {
        // The other camera is checked before anything is released, so a missing camera leaves the
        // current one running and only reports an error.
        if (!cameraHelper.hasCameraFromId(getOtherCameraId())) {
            observeCameraError();
            return;
        }
        // Release and reopen are both posted, so the release always runs first. The id is switched
        // before either task runs.
        onPauseCamera();
        currentCameraId = getOtherCameraId();
        CLog.d("Currentcameraid" + currentCameraId);
        onResumeCamera();
    }

    /**
     * @function getOtherCameraId
     * returns the other camera id: 1 if currentCameraId == 0,
     * otherwise 0.
     */
    private int getOtherCameraId() {
        // Toggles only between 0 and 1, so higher camera ids are never reached.
        return (currentCameraId == 0 ? 1 : 0);
    }
    /**
     * @function setValueFlash
     * with an input valueFlash
     * and setup flash to set camera
     */
    public void setValueFlash(String valueFlash) {
        // Stored even while no camera is open, and applied again by setUpCamera on the next open.
        this.valueFlash = valueFlash;
        setFlash(this.valueFlash);
    }
    /**
     * @function setUpCamera
     * open the camera with cameraId, choose focus mode,
     * picture and preview sizes and the flash mode,
     * then start the preview.
     */
    private void setUpCamera(final int cameraId) {
        // Releasing first lets the same id be reopened. It also resets isPreviewing, so gpuImage
        // gets the new camera below.
        releaseCamera();
        cameraInstance = getCameraInstance(cameraId);
        if (cameraInstance == null) {
            observeCameraError();
            return;
        }
        Camera.Parameters parameters = cameraInstance.getParameters();
        // Continuous-picture focus is set only where supported; otherwise the driver default
        // stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        Camera.Size bestPictureSize = bestSizePicture(parameters);
        Camera.Size bestPreviewSize = bestSizePreview(parameters);
        // The flash mode is set only when "on" is a supported mode. Otherwise valueFlash is kept
        // but has no effect.
        if (hasFlash(parameters)) {
            parameters.setFlashMode(valueFlash);
        }
        parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        cameraInstance.setParameters(parameters);
        // The camera is handed to gpuImage once per open, and releaseCamera clears the flag.
        if (!isPreviewing) {
            isPreviewing = true;
            // Camera 0 gets 90 and any other id gets 270. The flag after the rotation is true only
            // for non-zero ids.
            gpuImage.setUpCamera(cameraInstance, cameraId == 0 ? 90 : 270, cameraId > 0, false);
        }
    }
    /**
     * @function bestSizePreview
     * best Size Setting to Get Preview
     * @return bestSize ==> Size
     */
    private Camera.Size bestSizePreview(Camera.Parameters parameters) {
        // Picks a 4:3 size in either orientation. Element 0 is the fallback and is never tested
        // itself. An empty list throws IndexOutOfBoundsException.
        List<Camera.Size> listSize = parameters.getSupportedPreviewSizes();
        List<Camera.Size> listSizeOption = new ArrayList<>();
        Camera.Size bestSize = listSize.get(0);
        for (int i = 1; i < listSize.size(); i++) {
            // Integer division makes the match loose: 1001*3/4 is 750, so 1001*750 counts as 4:3
            // along with 1000*750. Square sizes never match.
            if (listSize.get(i).width > listSize.get(i).height &&
                    listSize.get(i).width * 3 / 4 == listSize.get(i).height) {
                listSizeOption.add(listSize.get(i));
            }
            if ((listSize.get(i).width < listSize.get(i).height) &&
                    listSize.get(i).width == listSize.get(i).height / 4 * 3) {
                listSizeOption.add(listSize.get(i));
            }
        }
        if (!listSizeOption.isEmpty()) {
            if (listSizeOption.size() == 1) {
                bestSize = listSizeOption.get(0);
            }
            // With two or more matches, the second one in the driver's list order is taken, not
            // the largest.
            if (listSizeOption.size() >= 2) {
                bestSize = listSizeOption.get(1);
            }
        }
        CLog.d("bestSizePreview: " + bestSize.width + "*" + bestSize.height);
        return bestSize;
    }
    /**
     * @function bestSizePicture
     * best Size Setting to Get Picture
     * @return bestSize ==> Size
     */
    private Camera.Size bestSizePicture(Camera.Parameters parameters) {
        // Same rule as bestSizePreview, except that element 0 is also tested here.
        List<Camera.Size> listSize = parameters.getSupportedPictureSizes();
        List<Camera.Size> listSizeOption = new ArrayList<>();
        Camera.Size bestSize = listSize.get(0);
        for (int i = 0; i < listSize.size(); i++) {
            if (listSize.get(i).width > listSize.get(i).height &&
                    listSize.get(i).width * 3 / 4 == listSize.get(i).height) {
                listSizeOption.add(listSize.get(i));
                CLog.d("bestSizePictureOption: " + bestSize.width + "*" + bestSize.height);
            }
            if ((listSize.get(i).width < listSize.get(i).height) &&
                    listSize.get(i).width == listSize.get(i).height / 4 * 3) {
                listSizeOption.add(listSize.get(i));
                CLog.d("bestSizePictureOption: " + bestSize.width + "*" + bestSize.height);
            }
        }
        if (!listSizeOption.isEmpty()) {
            if (listSizeOption.size() == 1) {
                bestSize = listSizeOption.get(0);
            }
            if (listSizeOption.size() >= 2) {
                bestSize = listSizeOption.get(1);
            }
        }
        CLog.d("bestSizePicture: " + bestSize.width + "*" + bestSize.height);
        return bestSize;
    }

    /**
     * @function getCameraInstance
     * open camera with cameraId
     * @return the opened camera, or null if it can't be opened
     */
    private Camera getCameraInstance(final int cameraId) {
        // Returns null if there is no helper or opening throws, and setUpCamera turns that into an
        // error report.
        if (cameraHelper == null) {
            return null;
        }
        Camera cam = null;
        try {
            cam = cameraHelper.openCamera(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cam;
    }
    /**
     * @function releaseCamera
     * help onpause release camera
     * if gpuImage is not null and gpuImage.deleteImage()
     * cameraInstance is not null and cameraInstance.release()
     * and cameraInstance null to input
     */
    public void releaseCamera() {
        // Runs even when no camera is open, so the GPU image is cleared on every pause.
        if (gpuImage != null) gpuImage.deleteImage();
        if (cameraInstance != null) {
            isPreviewing = false;
            // The callback is cleared before stopping, so no preview frame is delivered to a
            // released camera.
            cameraInstance.setPreviewCallback(null);
            cameraInstance.stopPreview();
            cameraInstance.release();
            cameraInstance = null;
        }
    }
    /**
     * @function setFlash
     * @param valueFash
     * If it support setup camera use flash
     */
    public void setFlash(final String valueFash) {
        this.valueFlash = valueFash;
        if (cameraInstance == null) {
            return;
        }
        Camera.Parameters parameters = cameraInstance.getParameters();
        if (parameters == null) return;
        if (hasFlash(parameters)) {
            parameters.setFlashMode(this.valueFlash);
            cameraInstance.setParameters(parameters);
        }
    }
    /**
     * @function hasFlash
     * @return true or false
     * predict can use camera flash.
     */
    private boolean hasFlash(Camera.Parameters parameters) {
        // A null list means the camera has no flash.
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null) {
            return false;
        }
        for (String flashMode : flashModes) {
            if (Camera.Parameters.FLASH_MODE_ON.equals(flashMode)) {
                return true;
            }
        }
        return false;
    }
    /**
     * @function captureCamera
     * help captureCamera using callback
     * return bytes to saveFile
     */
    public void captureCamera() {
        // Sent before the null check, so observers may see onProcessImage followed by onError.
        observeProcessImage();
        if (cameraInstance == null) {
            observeCameraError();
            return;
        }
        try {
            // The third callback receives the JPEG bytes. takePicture throws if no preview is
            // running, and the catch reports that as an error. Taking the picture stops the
            // preview, so it is started again for the next one.
            cameraInstance.takePicture(null, null, (byte[] bytes, Camera camera) -> {
                camera.startPreview();
                saveFile(bytes);
            });
        }catch (Exception e){
            observeCameraError();
        }
    }
    /**
     * @function saveFile
     * to save the captured image to a local file.
     * when it save image not set render mode
     * and use subscrie bitmapSingle with IO Thread.
     */
    private void saveFile(byte[] bytes) {
        if(glSurfaceView==null) return;
        // Continuous rendering stops while the picture is processed, and observeComplete or
        // observeCameraError restores it.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        bitmapSingle(bytes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }
    /**
     * @function bitmapSingle
     * decode and rotate the picture, apply the current filter,
     * save it and report the result through the observers
     * */
    private Single<Bitmap> bitmapSingle(byte[] bytes) {
        // The body runs on an io thread, so the observer callbacks below are called from that
        // thread, not the main thread.
        return Single.create(emitter -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // The rotation uses currentCameraId as it is at save time.
                saveBitmap = CameraUtil.getInstance().setTakePictureOrientation(currentCameraId , bitmap);
                if (saveBitmap == null){
                    observeCameraError();
                    return;
                }
                // First tried with false as the last argument, and only if that returns null,
                // again with true.
                Bitmap bitmapFilterNoSize = LoadFilterBitmap.applyFilterIntoBitmap(
                        context,
                        saveBitmap,
                        cameraCatface.isFilterMagic(),
                        cameraCatface.getPositionCurrent(),
                        cameraCatface.getValueMagic(),
                        cameraCatface.getProgressAdjuster(), false);
                Bitmap bitmapFilter = (bitmapFilterNoSize == null ?
                LoadFilterBitmap.applyFilterIntoBitmap(
                        context,
                        saveBitmap,
                        cameraCatface.isFilterMagic(),
                        cameraCatface.getPositionCurrent(),
                        cameraCatface.getValueMagic(),
                        cameraCatface.getProgressAdjuster(), true) : bitmapFilterNoSize);
                if (bitmapFilter == null){
                    observeCameraError();
                    if (saveBitmap != null && !saveBitmap.isRecycled()) {
                        saveBitmap.recycle();
                    }
                    saveBitmap = null;
                    return;
                }
                imgPathMagic = CreateFile.getFilename(context);
                String path = SaveFile.saveImage(bitmapFilter, imgPathMagic);
                if (gpuImage != null) {
                    gpuImage.deleteImage();
                }
                // Observers are told before the source bitmaps are recycled.
                observeComplete(path);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                if (saveBitmap != null && !saveBitmap.isRecycled()) {
                    saveBitmap.recycle();
                }
                saveBitmap = null;
                emitter.onSuccess(bitmapFilter);
            } catch (Exception e) {
                e.printStackTrace();
                observeCameraError();
            }
        });
    }

    private void observeComplete(String path){
        if (glSurfaceView != null){
            // Posted so the render mode changes on the view's UI thread, since this is called from
            // the io thread.
            glSurfaceView.post(()->{
                glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            });
        }
        if (observeCamera != null){
            observeCamera.onComplete(path);
        }
    }

    private void observeProcessImage(){
        if (observeCamera != null){
            observeCamera.onProcessImage(this.getClass().getSimpleName() + "---" +   "The image is being processed");
        }
    }

    private void observeCameraError(){
        if (glSurfaceView != null){
            glSurfaceView.post(() -> glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY));
        }
        if (observeCamera != null){
            // Only the class name is passed, so observers can't tell which step failed.
            observeCamera.onError(this.getClass().getSimpleName());
        }
    }
}
