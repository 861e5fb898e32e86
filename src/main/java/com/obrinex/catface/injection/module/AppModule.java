/*
 * Dagger module for application-wide objects: it hands out the Application itself, the same
 * Application as the ApplicationContext-qualified Context, and one private SharedPreferences file,
 * also wrapped in a singleton PreferenceHelper.
 */
package com.obrinex.catface.injection.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.obrinex.catface.data.PreferenceHelper;
import com.obrinex.catface.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private static final String PREF_FILE_NAME = "catface_pref_file";
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    SharedPreferences providePrefs() {
        return application.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    PreferenceHelper provideSharedPreference() {
        // Calls providePrefs directly, so the helper reads and writes the same catface_pref_file
        // as the injected SharedPreferences.
        return new PreferenceHelper(providePrefs());
    }
}
