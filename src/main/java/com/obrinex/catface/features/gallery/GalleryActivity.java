/*
 * Shows the device's image folders and the photos of one folder, lets the user switch folders from
 * a drop-down list, and passes a tapped photo's path to the crop screen. initViews attaches the
 * injected presenter, checks storage permission and asks the presenter for folders. The presenter
 * answers through onImageFolderLoaded, which picks a folder named camera, or else the first one,
 * and calls onFolderSelected. That call asks for the folder's photos, which come back through
 * onPhotoListUpdate. folderVisible tracks whether the drop-down is open, and updateArrow mirrors
 * it in the arrow icon; a native ad is loaded once folders exist.
 */
package com.obrinex.catface.features.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlerel.adsappopen.AppOpen;
import com.garlerel.adsappopen.NativeAdLoader;
import com.obrinex.catface.AdsId;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdCrossMini;
import com.obrinex.catface.ads.NativeAdViewMini;
import com.obrinex.catface.data.model.Folder;
import com.obrinex.catface.data.model.Image;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.crop.CropImageActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.utils.PermissionUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

import javax.inject.Inject;

public class GalleryActivity extends BaseActivity implements GalleryListener, AdsId, AppOpen.OpenAdsCallBack {
    /**
     * Request code sent with the storage permission request; onRequestPermissionsResult acts only
     * on results that carry this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 11;

    @BindView(R.id.list_folder)
    RecyclerView listFolder;

    @BindView(R.id.list_image)
    RecyclerView listImage;

    @BindView(R.id.loading_bar)
    ProgressBar loadingBar;

    @BindView(R.id.btn_folder)
    View btnFolder;

    @BindView(R.id.txt_alert)
    TextView txtAlert;

    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.txt_folder_name)
    TextView txtFolderName;

    @BindView(R.id.overlay_view)
    View overlayView;

    /**
     * Set through inject(ActivityComponent); initViews uses it without a null check, so injection
     * has to have happened by then.
     */
    @Inject
    GalleryPresenter presenter;

    @BindView(R.id.nativeadviewmini)
    NativeAdViewMini nativeAdView;
    @BindView(R.id.layout_ad_cross_mini)
    NativeAdCrossMini layoutAdView;
    /**
     * Request code given to CameraActivity.open when the camera button is tapped.
     */
    private final int CAMERA_REQUEST_CODE = 0;
    /**
     * True while the folder drop-down counts as open. It starts true, each btn_folder tap flips
     * it, and it is set to false whenever a folder is selected or photos arrive.
     */
    private boolean folderVisible = true;
    /**
     * Kept so the posted callback in onImageFolderLoaded can reach the adapter it just installed.
     */
    private FolderAdapter folderAdapter;

    /**
     * Starts the gallery for a result with the caller's request code; a null activity is ignored.
     */
    public static void open(Activity activity, int requestCode) {
        if (activity == null)
            return;
        Intent intent = new Intent(activity, GalleryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsManager.trackEvent(ManagerEvents.galleryShow());
        // Binds the @BindView fields and the @OnClick handler through GalleryActivity_ViewBinding,
        // looking views up in the window's decor view.
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        analyticsManager.trackEvent(ManagerEvents.backGalerry());

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves four views. Each is wrapped in a debouncing listener, so a fast repeated
     * tap arrives here once.
     */
    @OnClick({R.id.btnBack, R.id.btn_folder, R.id.overlay_view, R.id.btnCamera})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCamera:
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.galleryClickIconCamera());
                }

                // Finishing right after starting the camera removes the gallery from the back
                // stack.
                CameraActivity.open(this,CAMERA_REQUEST_CODE);
                finish();
                break;
            case R.id.btn_folder:
                // When closed, shows the list and the overlay and animates both down from -30 to 0
                // on the Y axis while fading from half to full opacity over 350 ms; when open,
                // hides both with no animation.
                if (!folderVisible) {
                    analyticsManager.trackEvent(ManagerEvents.libraryOptionShow());

                    listFolder.setVisibility(View.VISIBLE);
                    overlayView.setVisibility(View.VISIBLE);
                    ViewAnimator.animate(listFolder, overlayView)
                            .translationY(-30, 0)
                            .alpha(0.5f, 1)
                            .duration(350)
                            .start();
                } else {
                    listFolder.setVisibility(View.GONE);
                    overlayView.setVisibility(View.GONE);
                }
                // Flipped after either branch, so updateArrow draws the new state.
                folderVisible = !folderVisible;
                updateArrow();
                break;
            // Tapping the overlay outside the list only ever closes the drop-down.
            case R.id.overlay_view:
                listFolder.setVisibility(View.GONE);
                overlayView.setVisibility(View.GONE);
                folderVisible = false;
                updateArrow();
                break;
        }
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initViews() {
        // Attached first because the presenter drops results whenever getView() returns null.
        presenter.attachView(this);
        // Starts clearing Glide's disk cache on its own thread; it runs alongside the folder scan
        // below.
        presenter.clearPhotoCache();

        String[] permission = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // With both storage permissions already held, the folder scan starts at once. Otherwise,
        // on API 23 and up, the system dialog is shown and the scan waits for
        // onRequestPermissionsResult.
        if (PermissionUtils.hasPermission(this, permission)) {
            presenter.initFolderList();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
        }
        // The loading bar stays visible until photos arrive or no folder is found.
        initView();
    }

    @Override
    protected boolean fullscreen() {
        return false;
    }

    @Override
    protected void removeAll() {
        // After detaching, late presenter results are discarded instead of reaching this activity.
        presenter.detachView();
    }

    @Override
    public void onImageSelected(String path) {
        analyticsManager.trackEvent(ManagerEvents.galleryImageClick());
        // Hands the chosen file path to the crop screen; the gallery itself is not finished.
        CropImageActivity.open(this, path);
        Log.i("binbon", "onImageSelected: 190");
    }

    @Override
    public void onImageFolderLoaded(List<Folder> folderList) {
        // With no folders, the folder button, the loading bar and the ad are hidden and the alert
        // is shown. The ad is only requested when at least one folder exists.
        if (folderList.size() > 0) {
            loadAdsGG();
            folderAdapter = new FolderAdapter(this, folderList);
            folderAdapter.setListener(this);
            listFolder.setAdapter(folderAdapter);
            // Posted, so selection runs after the current main-thread work, once setAdapter has
            // returned. A folder whose lowercased name is camera wins, otherwise the first entry:
            // for folders [Download, Camera], Camera is selected.
            listFolder.post(() -> {
                folderVisible = false;
                Folder folder = presenter.getCameraFolder(folderList);
                if (folder != null) {
                    onFolderSelected(folder);
                } else {
                    onFolderSelected(folderList.get(0));
                }
                folderAdapter.firstSelectFolder();
            });
        } else {
            btnFolder.setVisibility(View.INVISIBLE);
            txtAlert.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            if (nativeAdView == null) {
                return;
            }else {
                nativeAdView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFolderSelected(Folder folder) {
        // Sets the header name, starts the async photo load and closes the drop-down. The loading
        // bar is not shown again here, so it is only visible before the first photo list arrives.
        txtFolderName.setText(folder.getFolderName());
        presenter.loadPhotoList(folder.getFolderPath());
        listFolder.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        folderVisible = false;
        updateArrow();
    }

    @Override
    public void onPhotoListUpdate(List<Image> images) {
        // Each update builds a new adapter over the returned list and installs it, replacing the
        // previous folder's tiles entirely.
        PhotoAdapter adapter = new PhotoAdapter(this, images);
        adapter.setListener(this);
        listImage.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        loadingBar.setVisibility(View.GONE);

        // Resetting the flag here keeps the arrow pointing down after any photo update.
        folderVisible = false;
        updateArrow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled. When PermissionUtils.checkGranted rejects the
        // results, a long toast is shown and the folder scan does not run.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.checkGranted(grantResults)) {
                presenter.initFolderList();
            } else {
                Toast.makeText(this, R.string.permission_alert, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initView() {
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void updateArrow() {
        // Up arrow while the drop-down is open, down arrow otherwise.
        if (folderVisible) {
            imgArrow.setImageResource(R.drawable.ic_arrow_up);
        } else {
            imgArrow.setImageResource(R.drawable.ic_arrow_down);
        }
    }

    /**
     * Set by loadAdsGG from the PURCHASED preference, and false when prefs is null.
     */
    private boolean iap;

    /**
     * With the PURCHASED flag set, both ad views are hidden and nothing is requested. Otherwise a
     * native ad is requested: on success it is shown in nativeAdView, and on failure nativeAdView
     * becomes invisible and layoutAdView is shown in its place.
     */
    private void loadAdsGG() {
        iap = prefs != null ? prefs.getBoolean("PURCHASED") : false;

        if (iap) {
            if (nativeAdView == null) {
                return;
            }else {
                nativeAdView.setVisibility(View.GONE);
                layoutAdView.setVisibility(View.GONE);
            }

        } else {

            NativeAdLoader.create()
                    .setAdUnit("ca-app-pub-0000000000000000/0000000000")
                    .setOnAdLoaderListener(new NativeAdLoader.NativeAdLoaderListener() {
                        @Override
                        public void onAdLoaded(UnifiedNativeAd mNativeAd) {
                            if (nativeAdView == null) {
                                return;
                            }else {
                                nativeAdView.show(mNativeAd);
                            }

                        }


                        @Override
                        public void onAdClicked() {
                            if (analyticsManager != null) {
                            }
                        }

                        @Override
                        public void onAdLoadFailed(final String message) {
                            if (nativeAdView == null) {
                                return;
                            }else {
                                layoutAdView.setVisibility(View.VISIBLE);
                                nativeAdView.setVisibility(View.INVISIBLE);
                            }

                        }
                    })
                    .loadAd(
                            this, false);

        }


    }

    @Override
    public void onAppOpenFailed(String s) {

    }


    @Override
    public void onDestroyApplication() {
    }

    @Override
    public void onAppOpenDismiss() {
        // When an app-open ad is dismissed, both ad views are made visible again, reversing
        // onPauseApplication.
        if (nativeAdView == null){
            return;
        }else {
            nativeAdView.setVisibility(View.VISIBLE);
            layoutAdView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPauseApplication() {

        // When the app-open callback reports a pause, both ad views are hidden.
        if (nativeAdView == null) {
            return;
        }else {

            nativeAdView.setVisibility(View.GONE);
            layoutAdView.setVisibility(View.GONE);
        }

    }
}
