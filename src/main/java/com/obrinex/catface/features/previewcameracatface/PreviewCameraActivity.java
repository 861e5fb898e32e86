/*
 * Shows a captured image full-screen and lets the user go back or go on to crop it. open starts
 * the screen with the image path in an "imagePath" extra. initViews reads that extra and has Glide
 * draw it. The edit button goes through an interstitial ad, and the ad's result callback decides
 * when CropImageActivity opens with the same path. Each button press is also reported to
 * analyticsManager.
 */
package com.obrinex.catface.features.previewcameracatface;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlerel.adsappopen.AppOpen;
import com.bumptech.glide.Glide;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.InterAdsFull;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.crop.CropImageActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.delayclick.DelayViewClick;

public class PreviewCameraActivity extends BaseActivity {
    @BindView(R.id.id_preview)
    AppCompatImageView idPreview;
    /**
     * Replaced in initViews by the intent extra, which is null if the extra is absent; onClick
     * later passes this value on to the crop screen.
     */
    private String path = "";

    public static void open(Activity activity, String imagePath) {
        // A null activity starts nothing.
        if (activity == null) return;
        Intent intent = new Intent(activity, PreviewCameraActivity.class);
        intent.putExtra("imagePath", imagePath);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_preview_camera;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {
        analyticsManager.trackEvent(ManagerEvents.previewShow());
        path = getIntent().getStringExtra("imagePath");
        Glide.with(this).load(path).into(idPreview);
    }

    @Override
    protected void removeAll() {

    }

    @OnClick({R.id.ll_layout_back, R.id.ll_layout_edit})
    public void onClick(View view) {
        DelayViewClick.get().postDelayView(view);
        switch (view.getId()) {
            // Back only logs the event and closes this screen, returning to whatever started it.
            case R.id.ll_layout_back: {
                analyticsManager.trackEvent(ManagerEvents.previewBack());
                finish();
            }
            break;
            case R.id.ll_layout_edit: {
                analyticsManager.trackEvent(ManagerEvents.previewEdit());
                // The callback receives one of several states, and only CLOSE or FAILED opens the
                // crop screen, so cropping starts once the ad is dismissed or fails to show.
                InterAdsFull.get(this).showAdsInter(inter -> {
                    switch (inter) {
                        case SHOW: {
                            // On SHOW, the main-ads flag of AppOpen is set to false and the show
                            // is logged; nothing moves on until a later state arrives.
                            AppOpen.get(getApplication()).setShowAdsMain(false);
                            if (analyticsManager != null) {
                                analyticsManager.trackEvent(ManagerEvents.showAdsFromActivity("PreviewCameraActivity"));
                            }
                        }
                        break;
                        case CLICK: {
                            if (analyticsManager != null) {
                                // A click on the ad is only logged; the crop screen still waits
                                // for CLOSE.
                                analyticsManager.trackEvent(ManagerEvents.clickAdsFromActivity("PreviewCameraActivity"));
                            }
                        }
                        break;
                        case CLOSE:
                        case FAILED: {
                            CropImageActivity.open(PreviewCameraActivity.this, path);
                        }
                        break;
                    }
                });
            }
            break;
        }
    }
}
