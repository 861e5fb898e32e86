/*
 * Dagger module that gives objects built in an activity's graph the wrapped activity as the
 * Context qualified with ActivityContext.
 */
package com.obrinex.catface.injection.module;

import android.app.Activity;
import android.content.Context;

import com.obrinex.catface.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return activity;
    }
}
