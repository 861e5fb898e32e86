/*
 * Shared startup and teardown for the app's screens. onCreate sets the subclass layout, binds
 * views, passes the purchase flag to the interstitial ad helper, optionally goes fullscreen,
 * builds a per-activity Dagger component for subclass injection, and finally calls initViews.
 * onDestroy calls removeAll before the platform teardown.
 */
package com.obrinex.catface.features.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.obrinex.catface.CatFaceApplication;
import com.obrinex.catface.ads.InterAdsFull;
import com.obrinex.catface.data.PreferenceHelper;
import com.obrinex.catface.injection.component.ActivityComponent;
import com.obrinex.catface.injection.component.ConfigPersistentComponent;
import com.obrinex.catface.injection.component.DaggerConfigPersistentComponent;
import com.obrinex.catface.injection.module.ActivityModule;

public abstract class BaseActivity extends AppCompatActivity {

    public PreferenceHelper prefs;
    public AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(initLayout());
        ButterKnife.bind(this);

        prefs = ((CatFaceApplication) getApplication()).getPrefs();
        // A null prefs counts as not purchased.
        boolean iap = prefs != null && prefs.getBoolean("PURCHASED");
        InterAdsFull.get(this).setIap(iap);

        if (fullscreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        ConfigPersistentComponent configPersistentComponent = DaggerConfigPersistentComponent.builder()
                .appComponent(CatFaceApplication.get(this).getComponent())
                .build();
        ActivityComponent activityComponent = configPersistentComponent.activityComponent(new ActivityModule(this));
        // Injection runs before initViews, so subclasses can use injected fields there.
        inject(activityComponent);

        analyticsManager = AnalyticsManager.get();
        initViews();
    }

    protected abstract int initLayout();

    protected abstract void initViews();

    protected abstract void inject(ActivityComponent activityComponent);

    protected abstract void removeAll();

    @Override
    protected void onDestroy() {
        // removeAll runs before super.onDestroy, while the activity is still intact.
        removeAll();
        super.onDestroy();
    }

    /**
     * Subclasses return true to go fullscreen; onCreate reads this after the layout is set.
     */
    protected boolean fullscreen() {
        return false;
    }
}
