/*
 * Fills the activity's presenter field from a provider. injectMembers asks the provider for a
 * presenter and assigns it through injectPresenter, which writes the package-visible field
 * directly.
 */
package com.obrinex.catface.features.savelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveListActivity_MembersInjector implements MembersInjector<SaveListActivity> {
  private final Provider<SaveListPresenter> presenterProvider;

  public SaveListActivity_MembersInjector(Provider<SaveListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SaveListActivity> create(
      Provider<SaveListPresenter> presenterProvider) {
    return new SaveListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SaveListActivity instance) {
    // Whether each get call returns a fresh presenter or a shared one depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SaveListActivity instance, SaveListPresenter presenter) {
    instance.presenter = presenter;
  }
}
