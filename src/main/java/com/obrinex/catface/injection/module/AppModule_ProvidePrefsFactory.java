/*
 * A factory that delegates to AppModule.providePrefs. get() calls the module on each request and
 * throws NullPointerException if it returns null. proxyProvidePrefs calls the same method without
 * that check.
 */
package com.obrinex.catface.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvidePrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here, so each get() returns whatever providePrefs returns on that call.
    return Preconditions.checkNotNull(
        module.providePrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new AppModule_ProvidePrefsFactory(module);
  }

  /**
   * Unlike get(), this passes a null result through unchanged.
   */
  public static SharedPreferences proxyProvidePrefs(AppModule instance) {
    return instance.providePrefs();
  }
}
