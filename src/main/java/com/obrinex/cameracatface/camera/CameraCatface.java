package com.obrinex.cameracatface.camera;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.View;

import com.obrinex.cameracatface.ObserveCamera;
import com.obrinex.cameracatface.ObserveSmoothFilter;
import com.obrinex.cameracatface.filter.GPUImageBeautyFilter;
import com.obrinex.cameracatface.filter.GPUImageFilterTools;
import com.obrinex.cameracatface.gpu.GPUImage;
import com.obrinex.cameracatface.utils.CLog;
import com.obrinex.cameracatface.utils.CameraHelper;

import java.util.logging.Handler;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Ties a GLSurfaceView to a GPUImage and a lazily created CameraLoader. It keeps the filter state
 * (position, beauty flag, adjuster progress) that CameraLoader reads back when it saves a picture.
 */
public class CameraCatface implements GPUImageFilterTools.OnGpuImageFilterChosenListener {
    /**
     * This threshold is slightly above 16/9 (1.7778), so an exact 16:9 screen such as 1080*1920
     * still gets PREVIEW_1.
     */
    private final double ratio16_9 = 1.7791666666666666;
    private final double ratio4_3 = 1.333333333333333;
    private final double ratio1_1 = 1;

    public enum Preview {
        PREVIEW_1, PREVIEW_2
    }

    private GPUImage mGPUImage;
    private GPUImageFilter mFilter;
    private GPUImageBeautyFilter mFilterMagic;
    private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
    private CameraHelper mCameraHelper;
    private CameraLoader cameraLoader;
    private GLSurfaceView glSurfaceView;
    private Activity activity;
    private Handler handler;
    private int positionCurrent = 0;
    /**
     * There is no upper bound until onGpuImageFilterMinMaxPosition reports one.
     */
    private int maxpositionCurrent = Integer.MAX_VALUE;
    private int minpositionCurrent = 0;
    private boolean filterMagic = false;
    private ObserveSmoothFilter observeSmoothFilter;
    private ObserveCamera observeCamera;
    /**
     * -1 means no adjustment has been made since the last filter change.
     */
    private int progressAdjuster = -1;
    private Preview preview;

    /**
     * The activity must implement both ObserveCamera and ObserveSmoothFilter, or the casts below
     * throw ClassCastException.
     */
    public CameraCatface(GLSurfaceView glSurfaceView, Activity activity) {
        this.glSurfaceView = glSurfaceView;
        this.activity = activity;
        this.observeCamera = (ObserveCamera) activity;
        observeSmoothFilter = (ObserveSmoothFilter) activity;
        initAll();
    }

    /**
     * @function captureCamera
     * it help show image and save image
     */
    public void captureCamera(){
        if(cameraLoader==null){
            return;
        }
        cameraLoader.captureCamera();
    }

    /**
     * @function getProgressAdjuster
     * seekbarFilter
     *
     * */
    public int getProgressAdjuster() {
        return progressAdjuster;
    }

    /**
     * @function getPositionCurrent
     * get an integer to image filter
     * */
    public int getPositionCurrent() {
        return positionCurrent;
    }

    /**
     * @function isFilterMagic
     * if click filter  beauty so filter
     * return boolean
     * */
    public boolean isFilterMagic() {
        return filterMagic;
    }

    /**
     * @function getmFilter
     * return GPUImageFilter
     */
    public GPUImageFilter getmFilter() {
        return mFilter;
    }

    /**
     * @function initAll
     * it help create a GPUImage ,cameraHelper and
     * FilterBeautyMagic it is a class GPUImageFilter
     * as well
     */
    public void initAll() {
        if (activity == null) {
            return;
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        mGPUImage = new GPUImage(activity);
        // A GPU error ends the whole activity.
        mGPUImage.setGpuError(()->{
            if(activity!=null) activity.finish();
        });
        mGPUImage.setGLSurfaceView(glSurfaceView);
        mCameraHelper = new CameraHelper(activity);
        mFilterMagic = new GPUImageBeautyFilter();
        // This is height over width, so portrait screens give values above 1. For example,
        // 1080*2340 gives about 2.17, which is PREVIEW_2.
        double ratio = (double) height / width;
        CLog.d("init: " + ratio + "---" + width + "*" + height);
        if (ratio <= ratio16_9){
            preview = Preview.PREVIEW_1;
        }else preview = Preview.PREVIEW_2;
    }

    /**
     * @function createCameraLoader
     * It's main to run cameraLoader(setCameraCatface,
     * setObserveCamera )
     */
    private void createCameraLoader() {
        // There is one loader per instance and later resumes reuse it, so the chosen camera id and
        // flash mode carry over.
        if (cameraLoader == null) {
            cameraLoader = CameraLoader.createCameraLoader(mCameraHelper, mGPUImage, activity, glSurfaceView).setCameraCatface(this)
                    .setObserveCamera(this.observeCamera);
        }
    }

    /**
     * @function getPreview
     * it help show image
     * @return Preview
     * PREVIEW_1 the screen ratio is at most about 16-9
     * PREVIEW_2 the screen ratio is bigger than that
     * */
    public Preview getPreview() {
        return preview;
    }

    /**
     * @function onResume
     * creates the cameraLoader if needed, then
     * the camera will open (to the first camera)
     * by default and handle camera
     * */
    public void onResume() {
        if (cameraLoader == null) {
            createCameraLoader();
        }
        cameraLoader.onResumeCamera();
    }

    /**
     * @function onPause
     * it help release and stop source camera
     * */
    public void onPause() {
        if (cameraLoader == null) {
            return;
        }
        cameraLoader.onPauseCamera();

    }

    /**
     * @function onSwitchCamera
     * it help switch camera
     * there are two case back camera
     * and front camera
     * */
    public void onSwitchCamera() {
        if (cameraLoader == null) {
            return;
        }
        cameraLoader.switchCamera();
    }

    /**
     * @function setFlash
     * it help set the flash mode of the camera
     * */
    public void setFlash(String value) {
        if (cameraLoader == null) {
            return;
        }
        cameraLoader.setValueFlash(value);
    }

    /**
     * @function switchFilterTo
     * this function help check filter
     * and set filter Beauty
     * */
    public void switchFilterTo(final GPUImageFilter filter, boolean magicFilter) {
        filterMagic = magicFilter;
        mFilterAdjuster = null;
        // A null filter keeps the last progress, so re-applying the current filter with the beauty
        // flag toggled keeps the slider value.
        if (filter !=null) progressAdjuster = -1;
        // If the filter is null or has the same class as the current one, the existing mFilter
        // instance is kept and its settings survive. The passed filter is dropped.
        if (mFilter != null && (filter == null || mFilter.getClass().equals(filter.getClass()))) {
            GPUImageFilterGroup gpuImageFilterGroup = new GPUImageFilterGroup();
            gpuImageFilterGroup.addFilter(mFilter);
            if (magicFilter) {
                // Beauty is added after mFilter, so it works on the already filtered image.
                gpuImageFilterGroup.addFilter(mFilterMagic);
            }
            mGPUImage.setFilter(gpuImageFilterGroup);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        } else {
            // If the filter is null and there is no current filter, this falls back to a plain
            // pass-through GPUImageFilter.
            mFilter = (filter == null ? new GPUImageFilter() : filter);
            GPUImageFilterGroup gpuImageFilterGroup = new GPUImageFilterGroup();
            gpuImageFilterGroup.addFilter(mFilter);
            if (magicFilter) {
                gpuImageFilterGroup.addFilter(mFilterMagic);
            }
            mGPUImage.setFilter(gpuImageFilterGroup);
            mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(mFilter);
        }
    }

    /**
     * @function isCheckFilterAdjuster
     * true if the current filter can be adjusted
     * */
    public boolean isCheckFilterAdjuster(){
        // switchFilterTo must have run at least once, because before that mFilterAdjuster is null.
        return mFilterAdjuster.getAdjuster() != null;
    }
    /**
     * @function setFilterAdjuster
     * with we set progress and to input
     * adjust input Filter
     * */
    public void setFilterAdjuster(int progress) {
        CLog.d(progress + "");
        // Progress sent before any filter is chosen is dropped, and progressAdjuster keeps its
        // value.
        if (mFilterAdjuster != null) {
            progressAdjuster = progress;
            mFilterAdjuster.adjust(progress);
        }
    }

    /**
     * @function getValueMagic
     * value Float type
     * */
    public float getValueMagic() {
        if (mFilterMagic == null) {
            return 0.0f;
        }

        return mFilterMagic.getBeautyLevel();
    }

    /**
     * @function setValueMagic
     * convert value int to double and
     * setValueMagic
     * */
    public void setValueMagic(int value) {
        if (mFilterMagic == null) {
            return;
        }
        // The value is divided by 100, so 75 gives a beauty level of 0.75.
        double dValueMagic = (double)value / 100;
        CLog.d(dValueMagic + "");
        mFilterMagic.setBeautyLevel((float)dValueMagic);
    }

    /**
     * @function addFilterStartToEnd
     * it help swipe left when we want to next image.
     * @return String to filter
     * */
    public String addFilterStartToEnd() {
        if (activity == null) {
            return "";
        }
        // At the last position nothing changes and "" is returned.
        if (positionCurrent == maxpositionCurrent) {
            return "";
        }
        positionCurrent++;
        if (observeSmoothFilter != null)
            observeSmoothFilter.observeSmoothRecyclerview(positionCurrent);
        return GPUImageFilterTools.applyFilter(activity, this, positionCurrent);
    }

    /**
     * @function addFilterEndToStart
     * it help swipe right when we want to back image.
     * @return String to filter
     */
    public String addFilterEndToStart() {
        if (activity == null) {
            return "";
        }
        // The same rule applies at the first position.
        if (positionCurrent == minpositionCurrent) return "";
        positionCurrent--;
        if (observeSmoothFilter != null)
            observeSmoothFilter.observeSmoothRecyclerview(positionCurrent);
        return GPUImageFilterTools.applyFilter(activity, this, positionCurrent);
    }

    /**
     * @function switchFilterToPosition
     * when we switch filter to position
     * convert an integer
     * @param position to input and output string[]
     * @return string[]
     * */
    public String[] switchFilterToPosition(int position) {
        // Gives "true" when moving forward or staying and "false" when moving back, as a string.
        // The position is not checked against min or max here.
        String status = (positionCurrent > position ? "false" : "true");
        positionCurrent = position;
        return new String[]{GPUImageFilterTools.applyFilter(activity, this, positionCurrent), status};
    }

    @Override
    public void onGpuImageFilterChosenListener(GPUImageFilter filter, String name) {
        // The current beauty flag is kept, so only the base filter changes.
        switchFilterTo(filter, filterMagic);
        if (observeSmoothFilter != null){
            // This runs right after switchFilterTo, so mFilterAdjuster is set here. It reports
            // VISIBLE for an adjustable filter and GONE otherwise.
            observeSmoothFilter.observeSeekbarFilter(isCheckFilterAdjuster()?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onGpuImageFilterMinMaxPosition(int maxpositionCurrent, int minpositionCurrent) {
        this.maxpositionCurrent = maxpositionCurrent;
        this.minpositionCurrent = minpositionCurrent;
    }
}
