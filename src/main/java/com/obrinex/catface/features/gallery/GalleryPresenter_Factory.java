/*
 * Dagger factory for GalleryPresenter: each get() reads a Context from the provider and builds a
 * new presenter, so nothing is cached. newGalleryPresenter builds one directly from a given
 * context.
 */
package com.obrinex.catface.features.gallery;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final Provider<Context> contextProvider;

  public GalleryPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryPresenter get() {
    return newGalleryPresenter(contextProvider.get());
  }

  public static Factory<GalleryPresenter> create(Provider<Context> contextProvider) {
    return new GalleryPresenter_Factory(contextProvider);
  }

  public static GalleryPresenter newGalleryPresenter(Context context) {
    return new GalleryPresenter(context);
  }
}
