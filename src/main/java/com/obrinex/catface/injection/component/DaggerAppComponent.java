/*
 * Dagger component for app-wide objects: Builder collects the AppModule, build refuses to go on
 * without it, and initialize caches the preference factory, while context and application are
 * asked of the module on every call.
 */
package com.obrinex.catface.injection.component;

import android.app.Application;
import android.content.Context;

import com.obrinex.catface.data.PreferenceHelper;
import com.obrinex.catface.injection.module.AppModule;
import com.obrinex.catface.injection.module.AppModule_ProvideSharedPreferenceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired implementation of AppComponent. The PreferenceHelper is @Singleton, so it is built
 * once and shared by every getPrefs() call.
 */
public final class DaggerAppComponent implements AppComponent {
  private AppModule appModule;
  private Provider<PreferenceHelper> provideSharedPreferenceProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.appModule = builder.appModule;
    // DoubleCheck keeps the first result behind double-checked locking, so concurrent first calls
    // still create only one PreferenceHelper.
    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferenceFactory.create(builder.appModule));
  }

  @Override
  public Context context() {
    // A null from the module throws NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Application application() {
    return Preconditions.checkNotNull(
        appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceHelper getPrefs() {
    return provideSharedPreferenceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Building without a module fails at once, with the module's class name in the message.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects a null module here, so build's check only catches a module that was
      // never set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
