/*
 * Shows the finished image whose path comes in the "imagePath" intent extra. The user can share it
 * through a chooser, go home, go back, open the purchase screen or follow two promotional links.
 * To share, onClick first turns the path into a content URI through a FileProvider on Android N
 * and later, or into a file URI on older versions, and it abandons the click when the path is
 * empty or cannot be mapped. When the "PURCHASED" preference is false, onCreate shows a promo
 * banner placeholder, starts a native ad load and sets a purchase icon pulsing, and removeAll
 * cancels that animation. The app-open callbacks hide the native ad view on pause and show it
 * again on dismissal for non-buyers.
 */
package com.obrinex.catface.features.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlerel.adsappopen.AppOpen;
import com.garlerel.adsappopen.NativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrinex.catface.HomeActivity;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdView;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class ShareActivity extends BaseActivity implements AppOpen.OpenAdsCallBack {

    @BindView(R.id.imgPreview)
    RoundedImageView roundedImageView;
    @BindView(R.id.img_purchase)
    AppCompatImageView imgPurchase;
    @BindView(R.id.native_view)
    NativeAdView nativeAdView;
    @BindView(R.id.iv_native_ads)
    AppCompatImageView ivNativeAds;
    @BindView(R.id.bt_adchoice)
    AppCompatImageView btAdchoice;
    @BindView(R.id.bt_ads_by_ecomobile)
    AppCompatTextView btAdsByEcomobile;

    /**
     * initData replaces this with the intent extra, which is null when the extra is absent;
     * onClick treats null and empty the same way.
     */
    private String path = "";
    private String linkSponsor = "https://policy.example/inhouse-ads";
    private static final String PACKAGE_SLIDE_SHOW = "com.vtool.photovideomaker.slideshow" +
            ".videoeditor";
    private static CountDownTimer timer;
    /**
     * Kept only so removeAll can cancel the endless animation. It stays null for buyers, since
     * onCreate starts the animation only when the purchase flag is false.
     */
    private ViewAnimator purchaseAnimation;

    @Override
    protected int initLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.bt_adchoice, R.id.bt_ads_by_ecomobile, R.id.btnHome, R.id.btnBack,
            R.id.btn_share, R.id.img_purchase, R.id.iv_native_ads})
    void onClick(View view) {
        // The URI is built only for the share button, which does nothing while path is null or
        // empty or the file cannot be mapped; the other buttons work without it.
        Uri uri = null;
        if (view.getId() == R.id.btn_share) {
            try {
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                File requestFile = new File(path);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this,
                            "com.vintro.PhotoEditor.CatFace.SnapCatFaceCamera.provider",
                            requestFile);

                } else {
                    uri = Uri.fromFile(requestFile.getAbsoluteFile());
                }
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
                return;
            }
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_adchoice:
                // The ad-choices icon toggles the sponsor label: VISIBLE becomes GONE, and any
                // other state becomes VISIBLE.
                btAdsByEcomobile.setVisibility(btAdsByEcomobile.getVisibility() == View.VISIBLE ?
                        View.GONE : View.VISIBLE);
                break;
            case R.id.bt_ads_by_ecomobile:
                moveSponsor();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btn_share:
                analyticsManager.trackEvent(ManagerEvents.shareShareImage());
                // The chooser receives the URI built above with a generic image type, so any app
                // that accepts images can be picked.
                ShareCompat.IntentBuilder.from(this)
                        .setStream(uri)
                        .setType("image/*")
                        .setChooserTitle("Share")
                        .startChooser();
                break;
            case R.id.btnHome:
                analyticsManager.trackEvent(ManagerEvents.shareHome());
                intent = new Intent(this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TOP brings up HomeActivity and clears any
                // activities above an existing instance in its task, and finish then removes this
                // screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.img_purchase:
                analyticsManager.trackEvent(ManagerEvents.shareIAPClick());
                Intent purchaseIntent = new Intent(this, PurchaseActivity.class);
                purchaseIntent.putExtra("screenName", "Share");
                purchaseIntent.putExtra("iap_buy", "Share_IAPScreen_BuyButton_Clicked");
                purchaseIntent.putExtra("iap_exit", "Share_IAPScreen_Exit_Clicked");
                startActivity(purchaseIntent);
                break;
            case R.id.iv_native_ads:
                analyticsManager.trackEvent(ManagerEvents.splashAdCrossClicked());
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google" +
                        ".com/store/apps/details?id=com.obrinex.applockfingerprint"));
                startActivity(intent);
                break;
        }
    }

    public void moveSponsor() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkSponsor));
        startActivity(intent);
        // The sponsor label hides once the link is opened, so the next ad-choices tap shows it
        // again.
        btAdsByEcomobile.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The back event is logged after the superclass handles back, and the custom transition
        // replaces the default exit animation.
        super.onBackPressed();
        analyticsManager.trackEvent(ManagerEvents.shareBack());
        overridePendingTransition(R.anim.animation_in_screen, R.anim.animation_out_screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the purchase check, so the preview starts loading for buyers and
        // non-buyers alike.
        initData();
        analyticsManager.trackEvent(ManagerEvents.shareShow());
        boolean isPurchased = prefs.getBoolean("PURCHASED");
        if (!isPurchased) {
            Glide.with(this)
                    .load(R.drawable.ic_banner_native_ad)
                    .into(ivNativeAds);
            loadAds();
            imgPurchase.setVisibility(View.VISIBLE);
            // The purchase icon pulses and wobbles until the screen is destroyed, reversing
            // direction every 500 ms.
            purchaseAnimation = ViewAnimator
                    .animate(imgPurchase)
                    .pulse()
                    .wobble()
                    .duration(500)
                    .repeatCount(ViewAnimator.INFINITE)
                    .repeatMode(ViewAnimator.REVERSE)
                    .start();
        } else {
            // For buyers only the native ad view changes, and INVISIBLE keeps its space in the
            // layout.
            nativeAdView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected void removeAll() {
        if (purchaseAnimation != null) {
            purchaseAnimation.cancel();
        }
    }

    private void initData() {
        path = getIntent().getStringExtra("imagePath");
        // Memory and disk caching are both off, so each visit reads the file again even if the
        // file at that path has been rewritten; the placeholder shows while the image loads.
        Glide.with(this)
                .load(path)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .apply(RequestOptions.placeholderOf(R.drawable.bg_image))
                .into(roundedImageView);

    }

    @Override
    public void onAppOpenDismiss() {
        // Non-buyers get the ad view back as VISIBLE whether or not an ad has loaded, and buyers
        // get GONE.
        if (!prefs.getBoolean("PURCHASED")) {
            nativeAdView.setVisibility(View.VISIBLE);
        } else {
            nativeAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppOpenFailed(String errorCode) {

    }

    private void loadAds() {
        // For buyers the ad view, banner and ad-choices icon all go INVISIBLE, but only when all
        // three are bound, and no load starts.
        if (prefs != null && prefs.getBoolean("PURCHASED")) {
            if (nativeAdView == null) return;
            if (ivNativeAds != null && btAdchoice != null) {
                nativeAdView.setVisibility(View.INVISIBLE);
                ivNativeAds.setVisibility(View.INVISIBLE);
                btAdchoice.setVisibility(View.INVISIBLE);
            }
            return;
        }

        NativeAdLoader nativeAdLoader = NativeAdLoader.create();
        nativeAdLoader.setAdUnit("YOUR_SHARE_NATIVE_AD_UNIT_ID")
                .setOnAdLoaderListener(new NativeAdLoader.NativeAdLoaderListener() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd nativeAd) {
                        // Returns early when unbinding released the views before the load
                        // finished.
                        if (nativeAdView == null) return;
                        nativeAdView.show(nativeAd);
                    }

                    @Override
                    public void onAdClicked() {
                        if (analyticsManager == null) return;
                        analyticsManager.trackEvent(ManagerEvents.mainAdsNative());
                    }

                    @Override
                    public void onAdLoadFailed(String errorCode) {
                        // On failure the promo banner and the ad-choices icon take the ad's place,
                        // which also lets the user reach the sponsor label and its link through
                        // the ad-choices toggle.
                        if (nativeAdView == null || btAdchoice == null || ivNativeAds == null) {
                            return;
                        }
                        nativeAdView.setVisibility(View.INVISIBLE);
                        ivNativeAds.setVisibility(View.VISIBLE);
                        btAdchoice.setVisibility(View.VISIBLE);
                    }
                }).loadAd(this, false);
    }

    @Override
    public void onPauseApplication() {
        // Only the native ad view is hidden here; onAppOpenDismiss decides later whether it
        // returns.
        nativeAdView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyApplication() {

    }
}
