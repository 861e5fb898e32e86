/*
 * Runs the home screen: a rotating image slider, three banner images and buttons that lead to the
 * camera, gallery, saved images, purchase and settings screens. Buttons that need the camera and
 * storage permission check it first; if it is missing they request it with a screen-specific code,
 * and onRequestPermissionsResult re-checks and either opens that screen or shows a toast. Camera,
 * gallery and saved list can first show an interstitial through InterAdsFull and open their screen
 * only when it closes or fails. The purchase flag read in initViews decides whether the native ad
 * and purchase layout appear, and the app-open ad callbacks hide those views and later restore
 * them. Each resume may show the rate dialog, based on an edit count stored in Hawk.
 */
package com.obrinex.catface;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlerel.adsappopen.AppOpen;
import com.garlerel.adsappopen.NativeAdLoader;
import com.bumptech.glide.Glide;
import com.obrinex.catface.ads.InterAdsFull;
import com.obrinex.catface.ads.NativeAdCross;
import com.obrinex.catface.ads.NativeAdView;
import com.obrinex.catface.dialog.DialogRate;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.camera.beautycamera.Per;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.gallery.GalleryActivity;
import com.obrinex.catface.features.mainuiupdate.adapter.SliderAdapter;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.savelist.SaveListActivity;
import com.obrinex.catface.features.setting.SettingActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.utils.StatusUtil;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.obrinex.catface.views.viewpager.IndicatorView.animation.type.IndicatorAnimationType;
import com.obrinex.catface.views.viewpager.SliderAnimations;
import com.obrinex.catface.views.viewpager.SliderView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.List;

/**
 * Implements the app-open ad callbacks so the ad, purchase and cross layouts can be hidden while
 * an app-open ad runs and shown again after it is dismissed.
 */
public class HomeActivity extends BaseActivity implements AppOpen.OpenAdsCallBack {

    @BindView(R.id.imageSlider)
    SliderView sliderView;
    @BindView(R.id.native_view)
    NativeAdView nativeView;
    @BindView(R.id.layout_ad_cross)
    NativeAdCross layoutAdCross;
    @BindView(R.id.layoutIAP)
    ConstraintLayout layoutIAP;
    @BindView(R.id.iv_banner_1)
    RoundedImageView ivBanner1;
    @BindView(R.id.iv_banner_2)
    RoundedImageView ivBanner2;
    @BindView(R.id.iv_banner_3)
    RoundedImageView ivBanner3;

    /**
     * These request codes are echoed back in onRequestPermissionsResult, which picks the screen to
     * open after a grant. The same codes are passed to CameraActivity.open, GalleryActivity.open
     * and SaveListActivity.open.
     */
    private final int CAMERA_REQUEST_CODE = 0;
    private final int LIBRARY_REQUEST_CODE = 1;
    private final int LIST_IMAGE_SAVED_REQUEST_CODE = 2;
    private final String TAG = "HomeActivity";
    /**
     * Slides appear in this list's order; the list is given to the SliderAdapter once, in
     * initViews.
     */
    private final List<Integer> slideImage = Arrays.asList(R.drawable.banner_4, R.drawable.banner_5, R.drawable.banner_0, R.drawable.banner, R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3);
    /**
     * Set only in initViews and read again in onAppOpenDismiss, so a purchase made later is not
     * seen until initViews runs again.
     */
    private boolean isBilling;

    @OnClick({
            R.id.bt_camera,
            R.id.bt_gallery,
            R.id.bt_yourname,
            R.id.bt_buy_now,
            R.id.iv_banner_1,
            R.id.iv_banner_2,
            R.id.iv_banner_3,
            R.id.bt_setting
    })
    void onClick(View view) {
        DelayViewClick.get().postDelayView(view);
        // The permission is checked once for every click, including purchase and settings, which
        // do not use the result.
        boolean permission = Per.checkPermission(this, Per.READ_WRITE_CAMERA);
        switch (view.getId()) {
            // All three banners take the same gallery path and differ only in the analytics event,
            // so they share LIBRARY_REQUEST_CODE and a later grant opens the gallery.
            case R.id.iv_banner_1:
                analyticsManager.trackEvent(ManagerEvents.mainTryNowCovid());
                if (permission) {
                    openGallery();
                } else {
                    Per.requestPermissions(this, LIBRARY_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.iv_banner_2:
                analyticsManager.trackEvent(ManagerEvents.mainTryNowFilter());
                if (permission) {
                    openGallery();
                } else {
                    Per.requestPermissions(this, LIBRARY_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.iv_banner_3:
                analyticsManager.trackEvent(ManagerEvents.mainTryNowBrush());
                if (permission) {
                    openGallery();
                } else {
                    Per.requestPermissions(this, LIBRARY_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.bt_camera:
                analyticsManager.trackEvent(ManagerEvents.mainCamera());
                if (permission) {
                    openCamera();
                    // The flag is written right after openCamera returns; when an interstitial is
                    // shown, the camera screen opens only later, on CLOSE or FAILED.
                    Hawk.put("NEW_CAMERA", true);
                } else {
                    Per.requestPermissions(this, CAMERA_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.bt_gallery:
                analyticsManager.trackEvent(ManagerEvents.mainGallery());
                if (permission) {
                    openGallery();
                } else {
                    Per.requestPermissions(this, LIBRARY_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.bt_yourname:
                analyticsManager.trackEvent(ManagerEvents.mainSaved());
                if (permission) {
                    openSaveList();
                } else {
                    Per.requestPermissions(this, LIST_IMAGE_SAVED_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            // Purchase and settings open at once, with no permission check result used and no
            // interstitial.
            case R.id.bt_buy_now:
                analyticsManager.trackEvent(ManagerEvents.mainIconPro());
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
            case R.id.bt_setting:
                analyticsManager.trackEvent(ManagerEvents.settingClicked());
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    protected int initLayout() {
        StatusUtil.statusTranSlucent(this);
        return R.layout.activity_main_new_ui;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void initViews() {
        analyticsManager.trackEvent(ManagerEvents.mainShow());
        Glide.with(this).load(R.drawable.all_ic_banner_3).into(ivBanner1);
        Glide.with(this).load(R.drawable.all_ic_banner_1).into(ivBanner2);
        Glide.with(this).load(R.drawable.all_ic_banner_2).into(ivBanner3);
        SliderAdapter adapter = new SliderAdapter();
        sliderView.setSliderAdapter(adapter);
        adapter.renewItems(slideImage);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.parseColor("#FF8484"));
        sliderView.setIndicatorUnselectedColor(Color.parseColor("#ECEBED"));
        sliderView.setScrollTimeInSec(4);
        sliderView.startAutoCycle();
        // A null prefs counts as not purchased, so ads are loaded.
        isBilling = prefs != null && prefs.getBoolean("PURCHASED");
        // Unpaid users get the native ad request and the purchase layout; paid users have both
        // hidden, and the cross layout keeps the visibility the layout gives it.
        if (!isBilling) {
            loadAdsGG();
            layoutIAP.setVisibility(View.VISIBLE);
        } else {
            layoutIAP.setVisibility(View.GONE);
            nativeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String message;
        // The outcome comes from a fresh permission check, not from grantResults. A request code
        // outside the three constants matches neither switch and does nothing.
        if (Per.checkPermission(this, Per.READ_WRITE_CAMERA)) {
            switch (requestCode) {
                case LIBRARY_REQUEST_CODE:
                    openGallery();
                    break;
                case CAMERA_REQUEST_CODE:
                    openCamera();
                    Hawk.put("NEW_CAMERA", true);
                    break;
                case LIST_IMAGE_SAVED_REQUEST_CODE:
                    openSaveList();
                    break;
            }
        } else {
            switch (requestCode) {
                case LIBRARY_REQUEST_CODE:
                    message = getString(R.string.alert_library_permission);
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
                    break;
                case CAMERA_REQUEST_CODE:
                    message = getString(R.string.alert_camera_permission);
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
                    break;
                case LIST_IMAGE_SAVED_REQUEST_CODE:
                    message = getString(R.string.alert_saved_image);
                    Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
                    break;
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the editor can trigger the rate dialog.
        checkShowDialogRate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterAdsFull.get(this).clean();
    }

    private void openCamera() {
        // The flag is set when the splash showed no ad. When isNotShowAdsSplash() is false, no
        // interstitial is attempted and the camera opens at once.
        if (!InterAdsFull.get(this).isNotShowAdsSplash()) {
            CameraActivity.open(this, CAMERA_REQUEST_CODE);
            return;
        }
        // SHOW sets setShowAdsMain(false) and logs; CLICK only logs; CLOSE and FAILED set it back
        // to true and then open the camera. If neither CLOSE nor FAILED arrives, the camera screen
        // is never opened.
        InterAdsFull.get(this).showAdsInter(ads -> {
            switch (ads) {
                case SHOW:
                    AppOpen.get(getApplication()).setShowAdsMain(false);
                    postEventShowAds();
                    break;
                case CLICK:
                    postEventClickAds();
                    break;
                case CLOSE:
                case FAILED:
                    AppOpen.get(getApplication()).setShowAdsMain(true);
                    CameraActivity.open(this, CAMERA_REQUEST_CODE);
                    break;
            }
        });
    }

    private void openGallery() {
        // Same interstitial flow as openCamera, ending in the gallery with LIBRARY_REQUEST_CODE.
        if (!InterAdsFull.get(this).isNotShowAdsSplash()) {
            GalleryActivity.open(this, LIBRARY_REQUEST_CODE);
            return;
        }
        InterAdsFull.get(this).showAdsInter(ads -> {
            switch (ads) {
                case SHOW:
                    AppOpen.get(getApplication()).setShowAdsMain(false);
                    postEventShowAds();
                    break;
                case CLICK:
                    postEventClickAds();
                    break;
                case CLOSE:
                case FAILED:
                    AppOpen.get(getApplication()).setShowAdsMain(true);
                    GalleryActivity.open(this, LIBRARY_REQUEST_CODE);
                    break;
            }
        });
    }

    private void openSaveList() {
        // Same interstitial flow as openCamera, ending in the saved list with
        // LIST_IMAGE_SAVED_REQUEST_CODE.
        if (!InterAdsFull.get(this).isNotShowAdsSplash()) {
            SaveListActivity.open(this, LIST_IMAGE_SAVED_REQUEST_CODE);
            return;
        }
        InterAdsFull.get(this).showAdsInter(ads -> {
            switch (ads) {
                case SHOW:
                    AppOpen.get(getApplication()).setShowAdsMain(false);
                    postEventShowAds();
                    break;
                case CLICK:
                    postEventClickAds();
                    break;
                case CLOSE:
                case FAILED:
                    AppOpen.get(getApplication()).setShowAdsMain(true);
                    SaveListActivity.open(this, LIST_IMAGE_SAVED_REQUEST_CODE);
                    break;
            }
        });
    }

    /**
     * Called only on the SHOW event of an interstitial.
     */
    private void postEventShowAds() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.showAdsFromActivity(TAG));
        }
        // Clears the splash flag that openCamera, openGallery and openSaveList test. While it
        // stays cleared, those methods skip the interstitial and open their screens directly.
        InterAdsFull.get(this).setNotShowAdsSplash(false);
    }

    private void postEventClickAds() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.clickAdsFromActivity(TAG));
        }
    }

    /**
     * Called only for unpaid users. A loaded ad replaces the cross layout. On failure the cross
     * layout shows, and the native view becomes INVISIBLE, so it still takes up its space.
     */
    private void loadAdsGG() {
        NativeAdLoader.create()
                .setAdUnit("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .setOnAdLoaderListener(new NativeAdLoader.NativeAdLoaderListener() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // nativeView is null after the bindings are cleared, so callbacks that
                        // arrive late return here.
                        if (nativeView == null) return;
                        nativeView.show(unifiedNativeAd);
                        layoutAdCross.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                        if (analyticsManager == null) return;
                        analyticsManager.trackEvent(ManagerEvents.mainAdsNative());
                    }

                    @Override
                    public void onAdLoadFailed(String error) {
                        if (nativeView == null) return;
                        layoutAdCross.setVisibility(View.VISIBLE);
                        nativeView.setVisibility(View.INVISIBLE);
                    }
                })
                .loadAd(this, false);
    }

    private void checkShowDialogRate() {
        // The dialog needs a finished edit, no earlier excellent rating, and a count of exactly 2
        // or a multiple of 5 above 2. For example, counts 2, 5, 10 and 15 show it, while 0, 1, 3,
        // 4 and 6 do not.
        Integer count = Hawk.get("COUNT_EDIT", 0);
        if (EditUpdateActivity.isEdit && (count == 2 || (count > 2 && count % 5 == 0)) &&
                !Hawk.get("STATUS_RATE_APP_EXCELLENT", false)) {
            DialogRate.create(this).show();
            // Clearing isEdit stops the dialog from showing again on later resumes until isEdit is
            // set to true again.
            EditUpdateActivity.isEdit = false;
        }
    }

    @Override
    public void onAppOpenDismiss() {
        // The update runs 1500 ms after the dismiss callback, on the looper of the thread that
        // called it.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            // Restores the views only when unpaid and the native view has a child to show; the
            // cross layout only when no native ad replaced it. Otherwise the purchase, native and
            // cross layouts are all removed.
            if (!isBilling && nativeView.getChildCount() > 0) {
                layoutIAP.setVisibility(View.VISIBLE);
                nativeView.getChildAt(0).setVisibility(View.VISIBLE);
                layoutAdCross.setVisibility(nativeView.isAdAttached() ? View.GONE : View.VISIBLE);
            } else {
                layoutIAP.setVisibility(View.GONE);
                nativeView.setVisibility(View.GONE);
                layoutAdCross.setVisibility(View.GONE);
            }
        }, 1500);
    }

    @Override
    public void onAppOpenFailed(String mess) {
        // Nothing is restored here, so views hidden by onPauseApplication stay hidden.
        Log.d("AdsDebug", "onAppOpenFailed: " + mess);
    }

    @Override
    public void onPauseApplication() {
        // Hides what onAppOpenDismiss later restores. The native ad's first child is made
        // INVISIBLE rather than GONE, so it keeps its space.
        layoutIAP.setVisibility(View.GONE);
        if (nativeView.getChildCount() > 0) {
            nativeView.getChildAt(0).setVisibility(View.INVISIBLE);
        }
        layoutAdCross.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyApplication() {
    }

    @Override
    protected void removeAll() {
    }
}
