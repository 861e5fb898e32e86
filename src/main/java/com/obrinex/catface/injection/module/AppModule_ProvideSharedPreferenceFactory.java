/*
 * A factory that delegates to AppModule.provideSharedPreference to supply a PreferenceHelper.
 * get() asks the module again on each request and rejects a null result with NullPointerException.
 * The static proxy calls the module directly with no check.
 */
package com.obrinex.catface.injection.module;

import com.obrinex.catface.data.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferenceFactory
    implements Factory<PreferenceHelper> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PreferenceHelper get() {
    // Any scoping or reuse depends on the module method itself, since this factory holds no
    // instance.
    return Preconditions.checkNotNull(
        module.provideSharedPreference(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHelper> create(AppModule module) {
    return new AppModule_ProvideSharedPreferenceFactory(module);
  }

  /**
   * Returns the module's value as is, including null.
   */
  public static PreferenceHelper proxyProvideSharedPreference(AppModule instance) {
    return instance.provideSharedPreference();
  }
}
