/*
 * Dagger members injector for GalleryActivity: each injectMembers call takes a presenter from the
 * provider and stores it in the activity's presenter field. That field must stay non-private for
 * this same-package assignment to compile.
 */
package com.obrinex.catface.features.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryActivity_MembersInjector(Provider<GalleryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<GalleryPresenter> presenterProvider) {
    return new GalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GalleryActivity instance, GalleryPresenter presenter) {
    instance.presenter = presenter;
  }
}
