/*
 * Dagger members injector for MainActivity: injectMembers takes a presenter from the provider and
 * writes it into the activity's field, and injectPresenter can do the same with a presenter
 * already in hand.
 */
package com.obrinex.catface.features.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter straight into the field, so that field must stay non-private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked once per injection, so whether activities share a presenter depends on
    // how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
