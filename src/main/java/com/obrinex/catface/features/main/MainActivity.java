/*
 * Runs the home screen: a self-advancing banner carousel, buttons leading to camera, gallery,
 * saved images, settings and purchase, and a native ad area shown only when the "PURCHASED"
 * preference is not set. The camera, gallery and saved-list buttons need the READ_WRITE_CAMERA
 * permission group; when it is missing a request is sent, and the result handler replays the same
 * action by request code. Each of those three actions may show an interstitial before navigating,
 * depending on a flag held by InterAdsFull. One Handler and one Runnable drive the carousel:
 * onResume starts the loop, onPause clears it, and page-change callbacks pause and re-arm it
 * around swipes.
 */
package com.obrinex.catface.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.garlerel.adsappopen.AppOpen;
import com.garlerel.adsappopen.LogUtils;
import com.garlerel.adsappopen.NativeAdLoader;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.InterAdsFull;
import com.obrinex.catface.ads.NativeAdView;
import com.obrinex.catface.dialog.DialogRate;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.camera.beautycamera.Per;
import com.obrinex.catface.features.editupdate.EditUpdateActivity;
import com.obrinex.catface.features.gallery.GalleryActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.features.savelist.SaveListActivity;
import com.obrinex.catface.features.setting.SettingActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.orhanobut.hawk.Hawk;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMpvView, AppOpen.OpenAdsCallBack {
    private final String TAG = "MainActivity";
    @BindView(R.id.vp_slide_image)
    ViewPagerCustomDuration viewPager;

    @BindView(R.id.native_view)
    NativeAdView nativeView;

    @BindView(R.id.layoutIAP)
    ConstraintLayout layoutIAP;

    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;

    @Inject
    MainPresenter presenter;

    /**
     * Request codes of the permission requests, matched again in onRequestPermissionsResult.
     */
    final int CAMERA_REQUEST_CODE = 0;
    final int LIBRARY_REQUEST_CODE = 1;
    final int LIST_IMAGE_SAVED_REQUEST_CODE = 2;
    /**
     * Shared by the carousel tick and the page listener; the tick reposts itself on this handler.
     */
    private Handler handler;
    private Runnable runnable;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Read only in onCreate and reused by onAppOpenDismiss, so a purchase made later is not picked
     * up by this instance.
     */
    private boolean isBilling;
    /**
     * Set true in onCreate so that the first onPageScrolled call is skipped instead of cancelling
     * the carousel.
     */
    private boolean isFirstScroll = false;
    /**
     * Snapshot taken in initViews and only logged; navigation reads the live flag from
     * InterAdsFull instead.
     */
    private boolean notShowAdsSplash = false;

    @OnClick({R.id.bt_camera, R.id.bt_gallery, R.id.bt_buy_now, R.id.bt_yourname, R.id.bt_setting})
    @Optional
    void onClick(View view) {
        DelayViewClick.get().postDelayView(view);
        // Checked once for every tap, although the settings and purchase buttons ignore it.
        boolean hasPermission = Per.checkPermission(this, Per.READ_WRITE_CAMERA);
        switch (view.getId()) {
            case R.id.bt_camera:
                analyticsManager.trackEvent(ManagerEvents.mainCamera());
                if (hasPermission) {
                    openCamera();
                    // Records in Hawk that the camera was opened; a granted camera request makes
                    // the same write.
                    Hawk.put("NEW_CAMERA", true);
                } else {
                    // The request code lets onRequestPermissionsResult resume this camera action
                    // once the permission is granted.
                    Per.requestPermissions(this, CAMERA_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.bt_gallery:
                analyticsManager.trackEvent(ManagerEvents.mainGallery());
                if (hasPermission) {
                    openGallery();
                } else {
                    Per.requestPermissions(this, LIBRARY_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.bt_setting:
                analyticsManager.trackEvent(ManagerEvents.settingClicked());
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.bt_yourname:
                analyticsManager.trackEvent(ManagerEvents.mainSaved());
                if (hasPermission) {
                    openSaveList();
                } else {
                    Per.requestPermissions(this, LIST_IMAGE_SAVED_REQUEST_CODE, Per.READ_WRITE_CAMERA);
                }
                break;
            case R.id.bt_buy_now:
                analyticsManager.trackEvent(ManagerEvents.mainIconPro());
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * While InterAdsFull's flag is false, the gallery opens at once; otherwise an interstitial is
     * requested, and navigation waits for its CLOSE or FAILED outcome, so the screen still opens
     * when no ad loads. SHOW and CLICK only update state and analytics.
     */
    private void openGallery() {
        if (!InterAdsFull.get(this).isNotShowAdsSplash()) {
            GalleryActivity.open(this, LIBRARY_REQUEST_CODE);
        } else {
            InterAdsFull.get(this).showAdsInter(ads -> {
                switch (ads) {
                    case CLOSE:
                    case FAILED:
                        // Turns main-screen app-open ads back on; SHOW turned them off while the
                        // interstitial was visible.
                        AppOpen.get(getApplication()).setShowAdsMain(true);
                        GalleryActivity.open(MainActivity.this, LIBRARY_REQUEST_CODE);
                        break;
                    case SHOW:
                        AppOpen.get(getApplication()).setShowAdsMain(false);
                        // Also clears InterAdsFull's flag, so later taps on these three buttons
                        // skip the interstitial while it stays false.
                        postEventShowAds();
                        break;
                    case CLICK:
                        postEventClickAds();
                        break;
                }
            });
        }
    }

    /**
     * Same ad-gated flow as openGallery, ending in CameraActivity.
     */
    private void openCamera() {
        if (!InterAdsFull.get(this).isNotShowAdsSplash()) {
            CameraActivity.open(this, CAMERA_REQUEST_CODE);
        } else {
            InterAdsFull.get(this).showAdsInter(ads -> {
                switch (ads) {
                    case CLOSE:
                    case FAILED:
                        AppOpen.get(getApplication()).setShowAdsMain(true);
                        CameraActivity.open(MainActivity.this, CAMERA_REQUEST_CODE);
                        break;
                    case SHOW:
                        AppOpen.get(getApplication()).setShowAdsMain(false);
                        postEventShowAds();
                        break;
                    case CLICK:
                        postEventClickAds();
                        break;
                }
            });
        }
    }

    /**
     * Same ad-gated flow as openGallery, ending in SaveListActivity.
     */
    private void openSaveList() {
        if (!InterAdsFull.get(this).isNotShowAdsSplash()) {
            SaveListActivity.open(this, LIST_IMAGE_SAVED_REQUEST_CODE);
        } else {
            InterAdsFull.get(this).showAdsInter(ads -> {
                switch (ads) {
                    case CLOSE:
                    case FAILED:
                        AppOpen.get(getApplication()).setShowAdsMain(true);
                        SaveListActivity.open(MainActivity.this, LIST_IMAGE_SAVED_REQUEST_CODE);
                        break;
                    case SHOW:
                        AppOpen.get(getApplication()).setShowAdsMain(false);
                        postEventShowAds();
                        break;
                    case CLICK:
                        postEventClickAds();
                        break;
                }
            });
        }
    }

    /**
     * Logs the impression, then sets the flag that all three open methods check to false, so after
     * one interstitial is shown the next navigation goes straight through.
     */
    private void postEventShowAds() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.showAdsFromActivity("MainActivity"));
        }
        InterAdsFull.get(MainActivity.this).setNotShowAdsSplash(false);
    }

    /**
     * Only logs; navigation still happens on CLOSE.
     */
    private void postEventClickAds() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.clickAdsFromActivity("MainActivity"));
        }
    }

    /**
     * Ignores grantResults and re-checks the permission group itself. If it is granted, the action
     * matching requestCode is replayed; if not, a matching long toast is shown. An unknown request
     * code does nothing in either branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Per.checkPermission(this, Per.READ_WRITE_CAMERA)) {
            switch (requestCode) {
                case LIST_IMAGE_SAVED_REQUEST_CODE:
                    openSaveList();
                    break;
                case LIBRARY_REQUEST_CODE:
                    openGallery();
                    break;
                case CAMERA_REQUEST_CODE:
                    openCamera();
                    Hawk.put("NEW_CAMERA", true);
                    break;
            }
        } else {
            String msg;
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    msg = getString(R.string.alert_camera_permission);
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
                    break;
                case LIBRARY_REQUEST_CODE:
                    msg = getString(R.string.alert_library_permission);
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
                    break;
                case LIST_IMAGE_SAVED_REQUEST_CODE:
                    msg = getString(R.string.alert_saved_image);
                    Toast.makeText(getBaseContext(), msg, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Builds the four-banner carousel and its dots, defines the auto-advance loop (onResume posts
     * the first tick), then chooses between the ad UI and the purchased UI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        analyticsManager.trackEvent(ManagerEvents.mainShow());
        handler = new Handler();
        isFirstScroll = true;
        viewPagerAdapter = new ViewPagerAdapter(this, new int[]{R.drawable.banner_0, R.drawable.banner_1,
                R.drawable.banner_2, R.drawable.banner_3});
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps all four banner pages alive, so they are not rebuilt as the carousel loops.
        viewPager.setOffscreenPageLimit(viewPagerAdapter.getCount());
        dotsIndicator.setViewPager(viewPager);
        autoNextPager();
        // A missing prefs object counts as not purchased.
        isBilling = prefs != null && prefs.getBoolean("PURCHASED");
        if (!isBilling) {
            loadAdsGG();
            layoutIAP.setVisibility(View.VISIBLE);
        } else {
            layoutIAP.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the ad area keeps its space in the layout.
            nativeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only defines the tick and the listener; nothing is posted here.
     */
    private void autoNextPager() {
        runnable = () -> {
            int position = viewPager.getCurrentItem();
            // Wraps around: with four pages, position 3 goes back to 0, and every other position
            // advances by one.
            if (viewPagerAdapter.getCount() - 1 == position) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(position + 1);
            }
            // Reposts itself, so the carousel advances every 3000 ms until the callback is
            // removed.
            handler.postDelayed(runnable, 3000);
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first scroll event comes from the initial layout, not the user
                if (isFirstScroll) {
                    isFirstScroll = false;
                    return;
                }
                // Cancels the pending tick during any scroll, including scrolls that the tick
                // itself starts; onPageScrollStateChanged re-arms it.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Replaces any pending tick, so only one is ever queued.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 3000);
            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Posts without removing first; this relies on onPause having emptied the handler, so a pause
     * and resume cycle leaves one tick queued.
     */
    private void startAutoViewPager() {
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, 3000);
        }
    }

    private void stopAutoViewPager() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            // A null token clears every callback and message on this handler, not only the
            // carousel tick.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkShowDialogRate();
        startAutoViewPager();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAutoViewPager();
    }

    /**
     * Hides the purchase banner and the native ad; onAppOpenDismiss shows them again for
     * non-purchasers.
     */
    @Override
    public void onPauseApplication() {
        layoutIAP.setVisibility(View.GONE);
        nativeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from onCreate and again on every onAppOpenDismiss, so each dismissal starts a fresh
     * native ad load.
     */
    private void loadAdsGG() {
        NativeAdLoader.create()
                .setAdUnit("ca-app-pub-0000000000000000/0000000000")
                .setOnAdLoaderListener(new NativeAdLoader.NativeAdLoaderListener() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The field is null after the view binding's unbind, which happens when
                        // the load finishes after teardown.
                        if (nativeView == null) return;
                        nativeView.show(unifiedNativeAd);
                    }

                    @Override
                    public void onAdLoadFailed(String e) {
                        if (nativeView == null) return;
                        nativeView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                        if (analyticsManager == null) return;
                        analyticsManager.trackEvent(ManagerEvents.mainAdsNative());
                    }
                })
                .loadAd(this, false);
    }

    /**
     * Picks the layout from the height to width ratio. Example: 1920 by 1080 gives about 1.778, at
     * or below the threshold, so activity_main1; 2340 by 1080 gives about 2.17, above it, so
     * activity_main.
     */
    @Override
    protected int initLayout() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        double pheight = (double) height / width;
        if (pheight <= 1.7791666666666666) {
            return R.layout.activity_main1;
        } else {
            return R.layout.activity_main;
        }
    }


    @Override
    protected void initViews() {
        notShowAdsSplash = InterAdsFull.get(this).isNotShowAdsSplash();
        LogUtils.logI(notShowAdsSplash + "");
        viewPager.setScrollDurationFactor(5);
        // Transformation leaves pages on the left untouched and shrinks and fades the page on the
        // right as it moves off.
        viewPager.setPageTransformer(true, new Transformation());
        presenter.attachView(this);
    }

    @Override
    protected void removeAll() {
        InterAdsFull.get(this).clean();
        presenter.detachView();
    }

    @Override
    protected boolean fullscreen() {
        return true;
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Shows the rate dialog only after an edit flagged by EditUpdateActivity.isEdit, and only when
     * the Hawk edit count is exactly 2 or a multiple of 5 above 2 and no excellent rating has been
     * stored. Example: counts 2, 5 and 10 qualify; 3, 4 and 7 do not.
     */
    private void checkShowDialogRate() {
        Integer countEdit = Hawk.get("COUNT_EDIT", 0);
        if (EditUpdateActivity.isEdit) {
            if ((countEdit == 2 || (countEdit > 2 && countEdit % 5 == 0)) && !Hawk.get("STATUS_RATE_APP_EXCELLENT", false)) {
                DialogRate.create(this).show();
                // Cleared only when the dialog shows; if the count does not qualify, isEdit stays
                // true and the check runs again on the next resume.
                EditUpdateActivity.isEdit = false;
            }
        }
    }

    /**
     * Repeats the onCreate branch, using the isBilling value read there.
     */
    @Override
    public void onAppOpenDismiss() {
        if (!isBilling) {
            loadAdsGG();
            layoutIAP.setVisibility(View.VISIBLE);
        } else {
            layoutIAP.setVisibility(View.GONE);
            nativeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAppOpenFailed(String message) {

    }

    @Override
    public void onDestroyApplication() {
    }
}
