/*
 * Runs the live filtered camera screen. It builds a CameraCatface renderer on the GLSurfaceView,
 * loads filter thumbnails in the background, and turns taps, swipes and slider moves into capture,
 * filter and beauty changes. A capture goes from the capture button through a CountDownCapture
 * delay to capture(), and then to the onProcessImage, onComplete or onError callbacks. onComplete
 * either opens PreviewCameraActivity or, when lifeActivity is PAUSE, keeps the file path in
 * pathCache so onResume opens the preview instead. isCountDownCapture blocks a second countdown
 * until the first one fires or onPause cancels it.
 */
package com.obrinex.catface.features.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrinex.cameracatface.LoadFilterBitmap;
import com.obrinex.cameracatface.ObserveCamera;
import com.obrinex.cameracatface.ObserveSmoothFilter;
import com.obrinex.cameracatface.camera.CameraCatface;
import com.obrinex.cameracatface.utils.CLog;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.InterAdsFull;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.camera.beautycamera.Per;
import com.obrinex.catface.features.camera.filter.CatfaceFilterAdapter;
import com.obrinex.catface.features.previewcameracatface.PreviewCameraActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.MaterialNeonProgressBar;
import com.obrinex.catface.views.SeekBarView;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.github.florent37.viewanimator.ViewAnimator;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.List;

/**
 * Gets callbacks from the camera engine (error, processing, finished file), from the smooth-filter
 * observer (list scrolling, filter slider visibility), from the gesture view (horizontal swipes),
 * from the top navigation bar and from the filter bitmap loader.
 */
public class CameraActivity extends BaseActivity implements ObserveCamera, ObserveSmoothFilter,
        GestureViewFilter.ObserveGesture, ObserveNavigationTopCamera, LoadFilterBitmap.ObserveLoadBitmapFilter {

    /**
     * Lifecycle phase, set in initViews, onResume and onPause. Only PAUSE is ever tested, in
     * onComplete, to decide whether opening the preview must wait for onResume.
     */
    enum LifeActivity {
        CREATE, RESUME, PAUSE,
    }

    @BindView(R.id.surfaceView)
    GLSurfaceView glSurfaceView;

    @BindView(R.id.recyclerviewFilterShort)
    RecyclerView recyclerviewFilter;

    /**
     * Filter list used when the preview mode is not PREVIEW_1; it lives inside rlFilterHight,
     * which the filter button shows and hides.
     */
    @BindView(R.id.recyclerviewFilterHight)
    RecyclerView recyclerviewFilterHight;

    @BindView(R.id.btnCapture)
    AppCompatImageView btnCapture;

    @BindView(R.id.navigation_top_camera)
    NavigationTopCamera navigationTopCamera;

    @BindView(R.id.cs_layout_all)
    ConstraintLayout csLayoutAll;

    @BindView(R.id.cs_layout_bottom)
    ConstraintLayout csLayoutBottom;

    @BindView(R.id.ll_layout_filter)
    LinearLayoutCompat llLayoutFilter;

    @BindView(R.id.tv_filter)
    AppCompatTextView tvFilter;

    @BindView(R.id.ll_layout_magic)
    LinearLayoutCompat llLayoutMagic;

    @BindView(R.id.tv_beauty)
    AppCompatTextView tvMagic;

    @BindView(R.id.bt_magic)
    AppCompatImageView btMagic;

    /**
     * Shown only while beauty mode is on; it holds sliderMagic.
     */
    @BindView(R.id.ll_layout_value_magic)
    LinearLayoutCompat llLayoutValueMagic;

    @BindView(R.id.ll_layout_value_filter)
    LinearLayoutCompat llLayoutValueFilter;

    /**
     * Holds at most one floating filter-name label at a time, built by animationNameFilterShow.
     */
    @BindView(R.id.rl_title_filter)
    RelativeLayout rlTitleFilter;

    @BindView(R.id.bt_timer)
    AppCompatImageView btTimer;

    @BindView(R.id.rl_filter_hight)
    RelativeLayout rlFilterHight;

    @BindView(R.id.progress_bar_capture)
    MaterialNeonProgressBar progressBarCapture; // progress capture

    @BindView(R.id.rl_countdown_capture)
    RelativeLayout rlCountdownCapture; // count down capture

    @BindView(R.id.progress_filter)
    ProgressBar progressFilter;

    /**
     * Filter strength slider. Its progress goes straight to setFilterAdjuster, and
     * observeSeekbarFilter resets it to 50.
     */
    @BindView(R.id.sliderFilter)
    SeekBarView sliderFilter;

    /**
     * Beauty strength slider. It starts at getValueMagic times 100, truncated: a stored 0.5 shows
     * as 50.
     */
    @BindView(R.id.sliderMagic)
    SeekBarView sliderMagic;

    /**
     * Swipe guide overlay, shown until the user taps it once after the close hint appears.
     */
    @BindView(R.id.cs_hd_swipe)
    ConstraintLayout csHdSwipe;

    @BindView(R.id.viewTop)
    View viewTop;

    @BindView(R.id.tv_tap_close)
    AppCompatTextView tvTapClose;

    /**
     * Delay handed to CountDownCapture.setTimeDelay on every capture. It stays 0 until the top bar
     * reports a value.
     */
    private int timerDelayCapture = 0;

    private CountDownCapture countDownCapture;

    /**
     * True from the capture tap until the countdown fires or onPause cancels it, so repeated taps
     * cannot start overlapping countdowns.
     */
    private boolean isCountDownCapture = false;

    /**
     * Beauty mode state, flipped by setMagicCameraFilter and mirrored by updateViewMagicFilter.
     */
    private boolean isInMagic = false;

    /**
     * Path of a finished capture that arrived while paused. An empty string means nothing is
     * waiting, which is what onResume tests.
     */
    private String pathCache = "";


    private CatfaceFilterAdapter catfaceFilterAdapter;

    private CameraCatface cameraCatface;

    private LoadFilterBitmap loadFilterBitmap;

    private LifeActivity lifeActivity;

    /**
     * Bound in initViews to the looper of the thread running it; cameraResume and the swipe-guide
     * delay post through it.
     */
    private Handler handler;

    /**
     * activity와 requestCode를 매개변수로 하여 CameraActivity를 연다.
     *
     * @param activity   activity
     * @param requestCode requestCode
     */
    public static void open(Activity activity, int requestCode) {
        // A null activity is ignored instead of building an Intent from it.
        if (activity == null)
            return;
        Intent intent = new Intent(activity, CameraActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.btnCapture, R.id.ll_layout_filter, R.id.ll_layout_magic})
    public void onClick(View view) {
        DelayViewClick.get().setTime(500).postDelayView(view);
        switch (view.getId()) {
            case R.id.btnCapture:
                // A tap before the camera exists is ignored.
                if (cameraCatface == null)
                    break;
                // The progress bar shows at once, even during the countdown, and the flag is
                // raised before start() so a second tap in that window does nothing.
                if (!isCountDownCapture) {
                    setVisiable(View.VISIBLE, progressBarCapture);
                    isCountDownCapture = true;
                    countDownCapture = CountDownCapture.create(this, rlCountdownCapture)
                            .setObserveCountDownCapture(new CountDownCapture.ObserveCountDownCapture() {
                                @Override
                                public void observeCountDownCapture() {
                                    // The flag is cleared before capture() so the next tap can
                                    // start a new countdown.
                                    isCountDownCapture = false;
                                    capture();
                                }

                                @Override
                                public void observeStart() {

                                }
                            });
                    countDownCapture.setTimeDelay(timerDelayCapture)
                            .start();

                }
                break;
            case R.id.ll_layout_magic:
                setMagicCameraFilter();
                break;
            case R.id.ll_layout_filter:

                // PREVIEW_1 slides the short list in and out with translationY. The other previews
                // reshape the bottom bar with a ConstraintSet instead.
                if (cameraCatface.getPreview() == CameraCatface.Preview.PREVIEW_1) {
                    TransitionManager.beginDelayedTransition(csLayoutAll);
                    if (recyclerviewFilter.getVisibility() == View.VISIBLE) {
                        // Slides the list down by its own height, then sets it GONE once the
                        // animation stops, so it does not keep taking space.
                        ViewAnimator.animate(recyclerviewFilter).translationY(0, recyclerviewFilter.getHeight()).onStop(() -> {
                            recyclerviewFilter.setVisibility(View.GONE);
                        }).duration(500)
                                .start();
                    } else {
                        analyticsManager.trackEvent(ManagerEvents.cameraFilter());
                        // The list is made visible before it slides up from its own height to 0,
                        // so the motion is drawn.
                        recyclerviewFilter.setVisibility(View.VISIBLE);
                        ViewAnimator.animate(recyclerviewFilter).translationY(recyclerviewFilter.getHeight(), 0)
                                .duration(500)
                                .start();
                    }

                } else {
                    // Starts from the bottom bar's current constraints, so only the capture button
                    // and the two side buttons change.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone(csLayoutBottom);

                    int idButtonCapture = btnCapture.getId();
                    int idLayoutFilter = llLayoutFilter.getId();
                    int idLayoutMagic = llLayoutMagic.getId();

                    Transition transition = new ChangeBounds();
                    transition.setInterpolator(new AnticipateOvershootInterpolator(1f));
                    transition.setDuration(500);

                    if (cameraCatface.getPreview() == CameraCatface.Preview.PREVIEW_2) {

                        // A visible tall list means closing it: the three controls are centred
                        // vertically with the larger widths. Otherwise they are pinned to the
                        // bottom with margins of 10 and 20 and narrower widths, and the list is
                        // shown.
                        if (rlFilterHight.getVisibility() == View.VISIBLE) {
                            int width = getResources().getDimensionPixelOffset(R.dimen._65sdp);
                            int sizeMargin = getResources().getDimensionPixelOffset(R.dimen._60sdp);
                            constraintSet.connect(idButtonCapture, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                            constraintSet.connect(idLayoutFilter, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                            constraintSet.connect(idLayoutMagic, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);

                            constraintSet.connect(idButtonCapture, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                            constraintSet.connect(idLayoutFilter, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
                            constraintSet.connect(idLayoutMagic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

                            constraintSet.constrainWidth(idButtonCapture, width);
                            constraintSet.constrainWidth(idLayoutFilter, sizeMargin);
                            constraintSet.constrainWidth(idLayoutMagic, sizeMargin);

                            constraintSet.constrainWidth(idButtonCapture, width);
                            constraintSet.constrainWidth(idLayoutFilter, sizeMargin);
                            constraintSet.constrainWidth(idLayoutMagic, sizeMargin);

                            // Posted, so the list is hidden after this handler returns and the
                            // constraint change below has already been applied.
                            rlFilterHight.post(() -> {
                                setVisiable(View.INVISIBLE, rlFilterHight);
                            });

                        } else {
                            analyticsManager.trackEvent(ManagerEvents.cameraFilter());
                            int widthButtonCapture = getResources().getDimensionPixelOffset(R.dimen._55sdp);
                            int sizeMargin = getResources().getDimensionPixelOffset(R.dimen._45sdp);

                            constraintSet.clear(idButtonCapture, ConstraintSet.TOP);
                            constraintSet.clear(idLayoutFilter, ConstraintSet.TOP);
                            constraintSet.clear(idLayoutMagic, ConstraintSet.TOP);

                            constraintSet.connect(idButtonCapture, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 10);
                            constraintSet.connect(idLayoutFilter, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 20);
                            constraintSet.connect(idLayoutMagic, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 20);

                            constraintSet.constrainWidth(idButtonCapture, widthButtonCapture);
                            constraintSet.constrainWidth(idLayoutFilter, sizeMargin);
                            constraintSet.constrainWidth(idLayoutMagic, sizeMargin);

                            constraintSet.constrainWidth(idButtonCapture, widthButtonCapture);
                            constraintSet.constrainWidth(idLayoutFilter, sizeMargin);
                            constraintSet.constrainWidth(idLayoutMagic, sizeMargin);

                            // Posted for the same reason as the hide branch, so the tall list
                            // appears after the new constraints are applied.
                            rlFilterHight.post(() -> {
                                setVisiable(View.VISIBLE, rlFilterHight);
                            });

                        }
                    }


                    // The transition has to begin before applyTo so that ChangeBounds animates the
                    // new layout with the overshoot interpolator over 500 ms.
                    TransitionManager.beginDelayedTransition(csLayoutBottom, transition);
                    constraintSet.applyTo(csLayoutBottom);

                }
                break;
        }
    }

    private void capture() {
        if (cameraCatface == null && prefs.getBoolean("PURCHASED")) {
            return;
        }
        // An interstitial is built and the capture is tracked before the camera is asked to
        // capture. The result arrives later through onProcessImage, onComplete or onError.
        InterAdsFull.get(this).buildAds();
        analyticsManager.trackEvent(ManagerEvents.cameraCapture());
        cameraCatface.captureCamera();
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.camera_layout_activity;
    }

    @Override
    protected void initViews() {
        // CREATE stays until the first onResume, so a capture finishing before then is not
        // deferred.
        lifeActivity = LifeActivity.CREATE;
        handler = new Handler(Looper.myLooper());

        llLayoutFilter.setVisibility(View.INVISIBLE); // ẩn đi khi chưa bắt đầu load bitmap
        progressFilter.setVisibility(View.VISIBLE);

        // Loading starts before the adapter exists. The completion callback checks for this.
        loadFilterBitmap = new LoadFilterBitmap(this, new Bitmap[0]);
        loadFilterBitmap.setObserveLoadBitmapFilter(this);
        loadFilterBitmap.startLoadFilterBitmapRx();

        navigationTopCamera.setObserveNavigationTopCamera(this);

        // Permission is checked before the camera is built but requested only afterwards. When it
        // is granted, onRequestPermissionsResult resumes the camera.
        boolean isPermission = Per.checkPermission(this, Per.READ_WRITE_CAMERA);

        cameraCatface = new CameraCatface(glSurfaceView, this);

        // The adapter is tied to whichever list matches the preview mode, the same choice
        // observeSmoothRecyclerview makes when scrolling.
        RecyclerView recyclerview = cameraCatface.getPreview() == CameraCatface.Preview.PREVIEW_1 ? recyclerviewFilter : recyclerviewFilterHight;
        catfaceFilterAdapter = new CatfaceFilterAdapter(this, recyclerview, new int[0]);

        // In PREVIEW_1 the top spacer view is removed, with a transition on the whole layout.
        if (cameraCatface.getPreview() == CameraCatface.Preview.PREVIEW_1) {
            TransitionManager.beginDelayedTransition(csLayoutAll); // animation
            viewTop.setVisibility(View.GONE);
        }

        if (!isPermission) {
            Per.requestPermissions(this, 123, Per.READ_WRITE_CAMERA);
        }

        float progressMagic = cameraCatface.getValueMagic();
        sliderMagic.setProgress((int) (progressMagic * 100f));
        // Slider progress goes to setValueMagic unscaled, unlike the initial value, which was
        // multiplied by 100.
        sliderMagic.addOnSeekBarChangeListener(progress -> {
            if (cameraCatface == null)
                return;
            cameraCatface.setValueMagic(progress);
        });

        GestureViewFilter gestureViewFilter = GestureViewFilter.create()
                .setObserveGesture(this);

        final GestureDetector gestureDetector = new GestureDetector(this, gestureViewFilter);

        // Every touch on the preview goes to the gesture detector. Returning true consumes the
        // whole touch stream, so later events of a gesture keep arriving.
        glSurfaceView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });

        // filter list
        catfaceFilterAdapter.setCallBackFilterItem(position -> {
            // Index 0 is the filter name and index 1 a "true"/"false" string for the direction of
            // the name animation.
            String data[] = cameraCatface.switchFilterToPosition(position);
            animationNameFilterShow(data[0], Boolean.parseBoolean(data[1]));
        });

        // seekba filter
        sliderFilter.addOnSeekBarChangeListener(progress -> cameraCatface.setFilterAdjuster(progress));

        // swipe guide, shown until it is tapped once
        Boolean isTap = Hawk.get("TAP", false);
        csHdSwipe.setClickable(false);
        if (!isTap) {
            csHdSwipe.setVisibility(View.VISIBLE);
            csHdSwipe.setClickable(true);
            // After 2000 ms the close hint appears, and only then does a tap dismiss the guide.
            // Storing TAP as true keeps it hidden on later launches. The finishing check stops the
            // delayed work from touching a closed screen.
            handler.postDelayed(() -> {
                if (isFinishing() || isDestroyed())
                    return;
                tvTapClose.setVisibility(View.VISIBLE);
                csHdSwipe.setOnClickListener(v -> {
                    Hawk.put("TAP", true);
                    csHdSwipe.setVisibility(View.GONE);
                });
            }, 2000);
        }

    }

    @Override
    protected void removeAll() {

    }

    @Override
    protected boolean fullscreen() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifeActivity = LifeActivity.RESUME;
        // A capture that finished while paused opens the preview now. The path is cleared so it
        // opens only once, and returning early skips the brightness change and the camera resume.
        if (!pathCache.isEmpty()) {
            PreviewCameraActivity.open(this, pathCache);
            pathCache = "";
            return;
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window brightness 1f is full brightness for this window only.
        lp.screenBrightness = 1f;
        getWindow().setAttributes(lp);
        cameraResume();
        Log.i("CamDev", "onResume: " + lifeActivity.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marked PAUSE before anything else, so a capture completing afterwards is held in
        // pathCache.
        lifeActivity = LifeActivity.PAUSE;
        if (cameraCatface != null) {
            cameraCatface.onPause();
        }

        // A running countdown is stopped and dropped, and the flag and progress bar are reset, so
        // after resuming a tap starts a fresh countdown.
        if (countDownCapture != null) {
            isCountDownCapture = false;
            progressBarCapture.post(() -> setVisiable(View.GONE, progressBarCapture));
            countDownCapture.stop();
            countDownCapture = null;
        }

        Log.i("CamDev", "onPause: " + lifeActivity.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops background thumbnail loading, so its callback does not arrive after destruction.
        if (loadFilterBitmap != null) {
            loadFilterBitmap.stopLoadFilterBitmapRx();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the same request code used by requestPermissions in initViews.
        if (requestCode == 123) {
            if (Per.checkPermission(this, Per.READ_WRITE_CAMERA)) {
                if (cameraCatface != null)
                    cameraCatface.onResume();
            }
        }
    }

    @Override
    public void onError(String error) {
        // Checked again inside runOnUiThread, since the activity can start finishing between the
        // two checks.
        if (isFinishing() || isDestroyed())
            return;
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed())
                return;
            Toast.makeText(this, getString(R.string.error), Toast.LENGTH_SHORT).show();
            setVisiable(View.GONE, progressBarCapture);
        });
    }

    @Override
    public void onProcessImage(String mes) {
        // Shows the capture progress bar while the camera engine processes the image.
        setVisiable(View.VISIBLE, progressBarCapture);
        CLog.d("onProcessImage: " + mes);
    }

    @Override
    public void onComplete(String pathCache) {
        // The progress bar is hidden for every outcome, including the early returns below.
        progressBarCapture.post(() -> setVisiable(View.GONE, progressBarCapture));
        File file = new File(pathCache);
        // A missing file counts as a failed capture: the camera preview is resumed and nothing
        // opens.
        if (!file.exists()) {
            cameraResume();
            return;
        }
        CLog.d("" + file.length());
        // 10 * 1024 is 10240 bytes. A 10240-byte file is deleted and the camera resumed, while a
        // 10241-byte file goes on to the preview.
        if (file.length() <= 10 * 1024) {
            file.delete();
            cameraResume();
            return;
        }
        if (isFinishing() || isDestroyed())
            return;
        // While paused the path is kept for onResume instead of starting a new activity now.
        if (lifeActivity == LifeActivity.PAUSE) {
            this.pathCache = pathCache;
            return;
        }
        PreviewCameraActivity.open(this, pathCache);
    }

    /**
     * Resumes the camera only when permission is held. It is posted on the handler and rechecks
     * cameraCatface when it runs.
     */
    private void cameraResume() {
        if (cameraCatface == null)
            return;
        if (Per.checkPermission(this, Per.READ_WRITE_CAMERA)) {
            handler.post(() -> {
                if (cameraCatface != null)
                    cameraCatface.onResume();
            });
        }
    }

    /**
     * A swipe one way moves to the next filter, and its name slides in from +45 px.
     */
    @Override
    public void observeStartToEnd() {
        if (cameraCatface != null) {
            animationNameFilterShow(cameraCatface.addFilterStartToEnd(), true);
        }
    }

    /**
     * A swipe the other way moves to the previous filter, and its name slides in from -45 px.
     */
    @Override
    public void observeEndToStart() {
        if (cameraCatface != null) {
            animationNameFilterShow(cameraCatface.addFilterEndToStart(), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started with request code 203 returns RESULT_OK, this screen closes as
        // well.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            CLog.d(getLocalClassName() + "finish");
            finish();
        }
    }

    @Override
    public void observeNavigationClose() {
        finish();
    }

    @Override
    public void observeNavigationChangeCamera() {
        changeCamera();
    }

    @Override
    public void observeNavigationChangeFlashCamera(String flash) {
        if (cameraCatface != null)
            cameraCatface.setFlash(flash);
    }

    @Override
    public void observeNavigationChangeTimeDelayCaptureCamera(int timeDelay) {
        // Only stored here; it is read at the next capture tap.
        this.timerDelayCapture = timeDelay;
    }

    /**
     * Replaces any current label with the new name. The name fades from 0.3 to 1 while sliding to
     * 0 over 500 ms, then after 250 ms fades back while sliding on in the same direction: with
     * isStartToEnd true it moves 45→0, then 0→-45. An empty name shows nothing.
     */
    private void animationNameFilterShow(String name, boolean isStartToEnd) {
        if (TextUtils.isEmpty(name)) return;
        setVisiable(View.VISIBLE, rlTitleFilter);
        rlTitleFilter.removeAllViews();
        AppCompatTextView view = new AppCompatTextView(CameraActivity.this);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.setText(name);
        // The dimension is already in pixels, so the size unit is set to PX to avoid scaling it
        // twice.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen._9sdp));
        view.setTextColor(getResources().getColor(R.color.white));
        view.setGravity(Gravity.CENTER);
        rlTitleFilter.addView(view);
        ViewAnimator.animate(view)
                .alpha(0.3f, 1f)
                .translationX(isStartToEnd ? 45f : -45f, 0)
                .duration(500)
                .onStop(() -> {
                    if (view == null || isDestroyed() || isFinishing())
                        return;
                    if (isStartToEnd) {
                        ViewAnimator.animate(view)
                                .startDelay(250)
                                .alpha(1f, 0.3f)
                                .translationX(0, -45)
                                .duration(400)
                                .onStop(() -> {
                                    // Removes the label only if it is still the current child, so
                                    // a newer label started meanwhile is not cleared.
                                    if (rlTitleFilter != null && view != null && rlTitleFilter.getChildAt(0) == view)
                                        rlTitleFilter.removeAllViews();
                                })
                                .start();
                    } else {
                        ViewAnimator.animate(view)
                                .startDelay(250)
                                .alpha(1f, 0.3f)
                                .translationX(0, 45)
                                .duration(400)
                                .onStop(() -> {
                                    if (rlTitleFilter != null && view != null && rlTitleFilter.getChildAt(0) == view)
                                        rlTitleFilter.removeAllViews();
                                })
                                .start();
                    }
                }).start();
    }

    private void changeCamera() {
        if (cameraCatface != null) {
            cameraCatface.onSwitchCamera();
        }
    }

    /**
     * Toggles beauty mode and passes the new state to switchFilterTo with a null filter. Analytics
     * fire only when it turns on.
     */
    private void setMagicCameraFilter() {
        if (cameraCatface != null) {
            isInMagic = !isInMagic;
            updateViewMagicFilter();
            cameraCatface.switchFilterTo(null, isInMagic);
        }
        if (isInMagic) {
            analyticsManager.trackEvent(ManagerEvents.cameraBeauty());
        }
    }

    private void updateViewMagicFilter() {
        TransitionManager.beginDelayedTransition(csLayoutAll);
        if (isInMagic) {
            setVisiable(View.VISIBLE, llLayoutValueMagic);
            btMagic.setImageResource(R.drawable.all_ic_beauty_on);
            // Colour of the beauty label while beauty mode is on.
            tvMagic.setTextColor(Color.parseColor("#ff2d5f"));
        } else {
            setVisiable(View.GONE, llLayoutValueMagic);
            btMagic.setImageResource(R.drawable.all_ic_beauty);
            tvMagic.setTextColor(getResources().getColor(R.color.black));
        }

    }

    /**
     * Skips null views and views already at the requested visibility, so repeated calls do no
     * extra setVisibility work.
     */
    private void setVisiable(int visibility, View... views) {
        if (views == null || views.length == 0)
            return;
        for (View view : views) {
            if (view == null)
                continue;
            if (view.getVisibility() == visibility)
                continue;
            view.setVisibility(visibility);
        }
    }

    @Override
    public void observeLoadBitmapFilterComplete(List<LoadFilterBitmap.FilterBitmap> bitmaps) {
        // Posted so the list and button update on the UI thread, whatever thread the loader
        // reports from. The adapter is checked there: the load starts before initViews makes it.
        recyclerviewFilter.post(() -> {
            if (catfaceFilterAdapter == null)
                return;
            llLayoutFilter.setVisibility(View.VISIBLE);
            progressFilter.setVisibility(View.GONE);
            catfaceFilterAdapter.setBitmapList(bitmaps);
        });
    }

    @Override
    public void observeLoadBitmapFilterError(String mess) {
        CLog.d(mess);
    }

    /**
     * Marks the position as current in the adapter, then scrolls whichever list belongs to the
     * current preview mode.
     */
    @Override
    public void observeSmoothRecyclerview(int position) {
        if (cameraCatface == null) return;
        catfaceFilterAdapter.setPositionCurent(position);
        if (cameraCatface.getPreview() == CameraCatface.Preview.PREVIEW_1) {
            recyclerviewFilter.smoothScrollToPosition(position);
        } else {
            recyclerviewFilterHight.smoothScrollToPosition(position);
        }

    }

    @Override
    public void observeSeekbarFilter(int visibility) {
        // The slider goes back to 50, its midpoint, through a post so it runs on the slider's UI
        // thread, and the slider row takes the given visibility.
        sliderFilter.post(() -> sliderFilter.setProgress(50));
        llLayoutValueFilter.setVisibility(visibility);
    }

    @Override
    public void observeApplyFilterToBitmapComplete(LoadFilterBitmap.FilterBitmap bitmaps) {
    }

    @Override
    public void observeApplyFilterToBitmapError(String mess) {

    }
}
