/*
 * Lists the user's saved images in a three-column grid, alongside a native ad or a prompt to take
 * a new photo. onCreate builds the adapter around an empty list and asks the presenter to load
 * images. The presenter answers through onImageLoadSuccess, which fills the list and chooses
 * between the ad and the prompt. Tapping an image opens a detail screen for a result, and the
 * position that comes back is removed from the grid. The ad callbacks show or hide either
 * nativeAdView or layoutAdCross, depending on whether the native ad failed to load.
 */
package com.obrinex.catface.features.savelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlerel.adsappopen.AppOpen;
import com.garlerel.adsappopen.NativeAdLoader;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdCrossMini;
import com.obrinex.catface.ads.NativeAdViewMini;
import com.obrinex.catface.data.model.GalleryItem;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.camera.CameraActivity;
import com.obrinex.catface.features.detail.DetailImageActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.obrinex.catface.views.delayclick.DelayViewClick;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SaveListActivity extends BaseActivity implements SaveListMvpView, View.OnClickListener, AppOpen.OpenAdsCallBack {

    @BindView(R.id.listImages)
    RecyclerView listImages;
    @BindView(R.id.loading_bar)
    ProgressBar loadingBar;
    @BindView(R.id.nativeadviewmini)
    NativeAdViewMini nativeAdView;
    @BindView(R.id.tv_new)
    AppCompatTextView tvNew;
    @BindView(R.id.layout_ad_cross_mini)
    NativeAdCrossMini layoutAdCross;
    private ImageAdapter adapter;
    /**
     * onActivityResult recognises results from the detail screen by this code.
     */
    private static final int DETAIL_REQUEST_CODE = 0;
    private boolean isBilled;
    private final int CAMERA_REQUEST_CODE = 0;
    private boolean iap;
    /**
     * Set when the native ad fails to load. From then on, the app-open callbacks toggle
     * layoutAdCross instead of nativeAdView.
     */
    private Boolean loadFailedNative = false;

    @Inject
    SaveListPresenter presenter;
    /**
     * This is the same list instance the adapter holds, so adding to it changes what the grid
     * shows once notifyDataSetChanged runs.
     */
    private List<GalleryItem> list;

    /**
     * Does nothing for a null activity. Otherwise the caller gets any result back under
     * requestCode.
     */
    public static void open(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, SaveListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.btnBack)
    void back() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.yourimageBack());
        }
        finish();
    }

    @OnClick(R.id.btnCamera)
    void btnCamera() {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.yourImageClickIconCamera());
        }
        // The camera opens and this screen finishes in the same tap, so this screen does not stay
        // in the back stack.
        CameraActivity.open(this, CAMERA_REQUEST_CODE);
        finish();
    }

    @OnClick(R.id.tv_new)
    void newPhoto(View view) {
        DelayViewClick.get().postDelayView(view);
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.yournewPhoto());
        }
        CameraActivity.open(this, 123);
        finish();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_save_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The lines below use listImages, loadingBar and presenter with no null checks, so all
        // three must already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.yourimageShow());
        }
        list = new ArrayList<>();
        adapter = new ImageAdapter(this, list, isBilled);
        adapter.setListener(this);
        listImages.setLayoutManager(new GridLayoutManager(this, 3));
        listImages.setAdapter(adapter);

        // The loading bar stays visible until onImageLoadSuccess hides it.
        loadingBar.setVisibility(View.VISIBLE);
        presenter.getListImages();

        isBilled = prefs.getBoolean("PURCHASED");
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        presenter.attachView(this);
    }

    @Override
    protected void removeAll() {
        presenter.detachView();
    }

    /**
     * An empty or null result hides the ad and shows the new-photo prompt; otherwise the ad is
     * loaded. Items are appended to the shared list, and the grid only redraws after the notify
     * call.
     */
    @Override
    public void onImageLoadSuccess(List<GalleryItem> listImage) {
        if (listImage == null || listImage.isEmpty()) {
            if (nativeAdView == null) {
                return;
            }
            nativeAdView.setVisibility(View.GONE);
            tvNew.setVisibility(View.VISIBLE);
        } else {


            loadAdsGG();
        }
        loadingBar.setVisibility(View.GONE);
        // The null check is needed because a null result also reaches this point, so that the
        // loading bar still gets hidden.
        if (listImage != null) {
            list.addAll(listImage);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter's cell clicks land here. The position goes to the detail screen as
     * position_image, and onActivityResult later reads an index back under position_image_delete.
     */
    @Override
    public void onImageSelected(String path, int position) {
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.yourimageImageClick());
        }
        Intent intent = new Intent(SaveListActivity.this, DetailImageActivity.class);
        intent.putExtra("imagePath", path);
        intent.putExtra("position_image", position);
        startActivityForResult(intent, DETAIL_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled detail screen leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DETAIL_REQUEST_CODE: {
                    if (data != null && adapter != null) {
                        // The index read here is the item removed from the shared list, and the
                        // grid is redrawn after it.
                        int position = data.getIntExtra("position_image_delete", -1);
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                        // Deleting the last image switches to the same empty state that
                        // onImageLoadSuccess shows for no images: the ad is hidden and the
                        // new-photo prompt is visible.
                        if (adapter.getItemCount() == 0) {
                            if (nativeAdView == null) {
                                return;
                            }
                            nativeAdView.setVisibility(View.GONE);
                            tvNew.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only img_purchase is handled. A tap opens the purchase screen and passes the preview
        // screen name and two event names as extras.
        if (v.getId() == R.id.img_purchase) {
            if (analyticsManager != null) {
                analyticsManager.trackEvent(ManagerEvents.yourimagePro());
            }
            String screenName = getString(R.string.preview);
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("screenName", screenName);
            intent.putExtra("iap_buy", "Saved_IAPScreen_BuyButton_Clicked");
            intent.putExtra("iap_exit", "Saved_IAPScreen_Exit_Clicked");
            startActivity(intent);
        }
    }

    private void loadAdsGG() {
        // A null prefs counts as not purchased, so the ad still loads.
        iap = prefs != null && prefs.getBoolean("PURCHASED");
        // A purchaser never sees the native ad, and no loader is created for them.
        if (iap) {
            if (nativeAdView == null) {
                return;
            }
            nativeAdView.setVisibility(View.GONE);
            return;
        }

        // Each call builds a new loader. On success the ad is shown in nativeAdView. On failure
        // layoutAdCross takes its place and loadFailedNative records the failure.
        NativeAdLoader loader = NativeAdLoader.create()
                .setAdUnit("YOUR_NATIVE_AD_UNIT_ID")
                .setOnAdLoaderListener(new NativeAdLoader.NativeAdLoaderListener() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd nativeAd) {
                        // The null check covers a result that arrives after unbind has cleared
                        // nativeAdView.
                        if (nativeAdView == null) {
                            return;
                        }
                        nativeAdView.show(nativeAd);
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdLoadFailed(String error) {
                        if (nativeAdView == null) {
                            return;
                        }
                        layoutAdCross.setVisibility(View.VISIBLE);
                        nativeAdView.setVisibility(View.GONE);
                        loadFailedNative = true;
                    }
                });
        loader.loadAd(SaveListActivity.this, false);
    }

    @Override
    public void onAppOpenFailed(String error) {

    }

    /**
     * After the app-open ad closes, this shows whichever view loadFailedNative selects.
     * onPauseApplication hides that same view, so the two calls stay paired.
     */
    @Override
    public void onAppOpenDismiss() {
        if (nativeAdView == null) {
            return;
        }
        if (loadFailedNative) {
            layoutAdCross.setVisibility(View.VISIBLE);
        } else {
            nativeAdView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onPauseApplication() {
        if (nativeAdView == null) {
            return;
        }
        if (loadFailedNative) {
            layoutAdCross.setVisibility(View.GONE);
        } else {
            nativeAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyApplication() {

    }
}
