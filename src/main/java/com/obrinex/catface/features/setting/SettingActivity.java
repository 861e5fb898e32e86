/*
 * Shows the settings screen, where one click handler sends four buttons to closing the screen,
 * opening the purchase screen, or viewing this app's store page or a privacy page in an outside
 * app, and logs an analytics event first whenever the analytics manager is present. When the
 * "PURCHASED" preference is false, onCreate starts a native ad load. Its listener either shows the
 * ad and keeps it so onDestroy can destroy it, or shows the cross-promotion layout in its place.
 * The app-open callbacks hide both ad views on pause and, on dismissal, bring back whichever one
 * has content.
 */
package com.obrinex.catface.features.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlerel.adsappopen.AppOpen;
import com.garlerel.adsappopen.NativeAdLoader;
import com.obrinex.catface.R;
import com.obrinex.catface.ads.NativeAdCross;
import com.obrinex.catface.ads.NativeAdView;
import com.obrinex.catface.features.base.BaseActivity;
import com.obrinex.catface.features.purchase.PurchaseActivity;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.utils.ManagerEvents;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class SettingActivity extends BaseActivity implements AppOpen.OpenAdsCallBack {

    @BindView(R.id.btn_pro_version)
    RelativeLayout layoutPro;
    @BindView(R.id.native_view)
    NativeAdView nativeAdView;
    @BindView(R.id.layout_ad_cross)
    NativeAdCross layoutAdsCross;

    /**
     * Set only by a successful ad load, so it stays null when no ad arrives; onDestroy destroys it
     * only when it is non-null.
     */
    private UnifiedNativeAd nativeAd;

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void removeAll() {
    }

    /**
     * Each bound button reaches this through a debouncing listener from the binding class, and an
     * id outside the four cases does nothing. Every case logs its event before it acts, so the
     * event is recorded even when the outside app cannot be opened.
     */
    @OnClick({R.id.btn_back, R.id.btn_pro_version, R.id.btn_check_update, R.id.btn_policy})
    void onClick(View view) {
        String packageName;
        switch (view.getId()) {
            case R.id.btn_back:
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.settingBack());
                }
                finish();
                break;
            case R.id.btn_pro_version:
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.settingUpdateVersionPro());
                }
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
            case R.id.btn_check_update:
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.settingCheckUpdate());
                }
                // The link is built from this app's own package name, so a package "a.b" gives a
                // store URL ending in "details?id=a.b".
                packageName = getPackageName();
                String url = "https://play.google.com/store/apps/details?id=" + packageName;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // No installed app may handle the VIEW intent, and the catch turns that case into
                // a short toast instead of a crash.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException browserNotFound) {
                    Toast.makeText(this, R.string.browser_not_found, Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.btn_policy:
                if (analyticsManager != null) {
                    analyticsManager.trackEvent(ManagerEvents.settingPolicy());
                }
                Intent policy = new Intent(Intent.ACTION_VIEW);
                policy.setData(Uri.parse("https://policy.example/privacy-policy/cat-face"));
                try {
                    startActivity(policy);
                } catch (ActivityNotFoundException browserNotFound) {
                    Toast.makeText(this, R.string.browser_not_found, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Frees the loaded ad before the superclass teardown runs; when no ad ever loaded there is
        // nothing to free.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * When the purchase flag is set, both ad views are hidden and no load starts; that branch also
     * returns early if the views are no longer bound.
     */
    private void loadAds() {
        if (prefs != null && prefs.getBoolean("PURCHASED")) {
            if (nativeAdView == null) return;
            nativeAdView.setVisibility(View.INVISIBLE);
            layoutAdsCross.setVisibility(View.GONE);
            return;
        }

        NativeAdLoader nativeAdLoader = NativeAdLoader.create();
        nativeAdLoader.setAdUnit("YOUR_SETTING_NATIVE_AD_UNIT_ID")
                .setOnAdLoaderListener(new NativeAdLoader.NativeAdLoaderListener() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd nativeAd) {
                        // Unbinding sets nativeAdView to null, so a load that finishes after the
                        // views are released is dropped here.
                        if (nativeAdView == null) return;
                        // Kept so onDestroy can destroy it.
                        SettingActivity.this.nativeAd = nativeAd;
                        nativeAdView.show(nativeAd);
                    }

                    @Override
                    public void onAdClicked() {
                        if (analyticsManager == null) return;
                        analyticsManager.trackEvent(ManagerEvents.mainAdsNative());
                    }

                    @Override
                    public void onAdLoadFailed(String errorCode) {
                        // A failed load puts the cross-promotion layout in the ad's place.
                        // INVISIBLE keeps the ad view's space in the layout, while GONE would
                        // remove it.
                        if (nativeAdView == null) return;
                        layoutAdsCross.setVisibility(View.VISIBLE);
                        nativeAdView.setVisibility(View.INVISIBLE);
                    }
                }).loadAd(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (analyticsManager != null) {
            analyticsManager.trackEvent(ManagerEvents.settingShow());
        }
        // Buyers get neither the pro-version button nor the native ad view, and GONE also frees
        // the space those views take up.
        if (!prefs.getBoolean("PURCHASED")) {
            loadAds();
        } else {
            layoutPro.setVisibility(View.GONE);
            nativeAdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Undoes onPauseApplication: a loaded native ad shows again, otherwise the cross-promotion
     * layout does, as after a failed load. App-open ads are never shown to buyers.
     */
    @Override
    public void onAppOpenDismiss() {
        if (nativeAdView == null) return;
        nativeAdView.setVisibility(nativeAdView.isAdAttached() ? View.VISIBLE : View.INVISIBLE);
        layoutAdsCross.setVisibility(nativeAdView.isAdAttached() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAppOpenFailed(String errorCode) {

    }

    @Override
    public void onPauseApplication() {
        if (nativeAdView == null) return;
        // Both ad views go GONE while the app is paused, and onAppOpenDismiss later decides which
        // of the two comes back.
        nativeAdView.setVisibility(View.GONE);
        layoutAdsCross.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyApplication() {

    }
}
