/*
 * Supplies presenters: create always returns the one shared factory, and each get call builds a
 * new presenter.
 */
package com.obrinex.catface.features.savelist;

import dagger.internal.Factory;

public final class SaveListPresenter_Factory implements Factory<SaveListPresenter> {
  private static final SaveListPresenter_Factory INSTANCE = new SaveListPresenter_Factory();

  @Override
  public SaveListPresenter get() {
    return new SaveListPresenter();
  }

  public static Factory<SaveListPresenter> create() {
    return INSTANCE;
  }
}
