/*
 * Sets up shared services once per process in onCreate and builds the dependency component lazily,
 * on the first getComponent or getPrefs call.
 */
package com.obrinex.catface;

import android.app.Application;
import android.content.Context;

import com.garlerel.adsappopen.AppOpen;
import com.google.android.gms.ads.MobileAds;
import com.obrinex.catface.data.PreferenceHelper;
import com.obrinex.catface.injection.component.AppComponent;
import com.obrinex.catface.injection.component.DaggerAppComponent;
import com.obrinex.catface.injection.module.AppModule;
import com.orhanobut.hawk.Hawk;

/**
 * Builds the app-wide component and starts what the screens rely on: Hawk storage, AppContext,
 * the Mobile Ads SDK and the app-open ad manager.
 */
public class CatFaceApplication extends Application {

    private AppComponent appComponent;

    public static CatFaceApplication get(Context context) {
        // The cast throws ClassCastException if the process's Application is of another class.
        return (CatFaceApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        AppContext.get().init(this);
        MobileAds.initialize(this);
        // Runs in onCreate before any activity exists, so the lifecycle callbacks it registers see
        // every activity created afterwards.
        AppOpen.get(this);
    }

    public AppComponent getComponent() {
        // Built on the first call, then the same component is returned every time.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return appComponent;
    }

    public PreferenceHelper getPrefs() {
        return getComponent().getPrefs();
    }
}
