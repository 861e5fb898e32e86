package com.garlerel.adsappopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.obrinex.catface.CatFaceApplication;

/**
 * App-open ad on return to the app. It follows the activities through the Application's lifecycle
 * callbacks: the app is in the background once the activity in front (the last resumed) stops
 * without another one taking its place. When an activity starts after that, it loads an app-open
 * ad and shows it over that activity, if it implements OpenAdsCallBack, and tells it what
 * happens. Nothing is loaded while showAdsMain is off (an interstitial is up) or for a purchaser.
 */
public class AppOpen implements Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_APP_OPEN = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private static AppOpen appOpen;

    private final Application application;
    private Activity currentActivity;
    private boolean inBackground;
    private int createdActivities;
    private boolean showAdsMain = true;
    private boolean isShowingAd;

    private AppOpen(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static AppOpen get(Application application) {
        // One manager per Application: a new one (a new process, or a new run under a test host) registers again.
        if (appOpen == null || appOpen.application != application) {
            appOpen = new AppOpen(application);
        }
        return appOpen;
    }

    public void setShowAdsMain(boolean showAdsMain) {
        this.showAdsMain = showAdsMain;
    }

    private void onForeground(Activity activity) {
        if (!showAdsMain || isShowingAd || !(activity instanceof OpenAdsCallBack)
                || CatFaceApplication.get(activity).getPrefs().getBoolean("PURCHASED")) {
            return;
        }
        OpenAdsCallBack callBack = (OpenAdsCallBack) activity;
        LogUtils.logI("Load app open ad");
        AppOpenAd.load(activity, AD_UNIT_APP_OPEN, AdUtil.getAdRequestBuilderWithTestDevice(activity).build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Shown only if the same screen is still in front and the app visible.
                        if (currentActivity != activity || inBackground) {
                            return;
                        }
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                callBack.onPauseApplication();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                isShowingAd = false;
                                callBack.onAppOpenDismiss();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isShowingAd = false;
                                callBack.onAppOpenFailed(adError.getMessage());
                            }
                        });
                        isShowingAd = true;
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        callBack.onAppOpenFailed(loadAdError.getMessage());
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdActivities++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (inBackground) {
            inBackground = false;
            currentActivity = activity;
            onForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == currentActivity && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The last activity going away closes the application.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivities--;
        if (currentActivity == activity) {
            currentActivity = null;
        }
        if (createdActivities == 0 && activity instanceof OpenAdsCallBack) {
            ((OpenAdsCallBack) activity).onDestroyApplication();
        }
    }

    public interface OpenAdsCallBack {
        void onAppOpenDismiss();

        void onAppOpenFailed(String error);

        void onPauseApplication();

        void onDestroyApplication();
    }
}
