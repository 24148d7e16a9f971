/*
 * Sets the dynPermissionPresenter field of an EditPhotoGridAdapter. create and the constructor
 * only store a provider. injectMembers asks that provider for a presenter on each call and passes
 * it to the static setter, which callers can also use directly with a presenter they already hold.
 */
package com.cylebex.enlighten.adapter;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPhotoGridAdapter_MembersInjector implements MembersInjector<EditPhotoGridAdapter> {
  private final Provider<DynPermissionPresenter> presenterProvider;

  public EditPhotoGridAdapter_MembersInjector(Provider<DynPermissionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPhotoGridAdapter> create(
      Provider<DynPermissionPresenter> presenterProvider) {
    return new EditPhotoGridAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditPhotoGridAdapter instance) {
    // Calls get() once per injected adapter, so whether adapters share one presenter depends on
    // how the provider was bound.
    injectDynPermissionPresenter(instance, presenterProvider.get());
  }

  public static void injectDynPermissionPresenter(EditPhotoGridAdapter instance, DynPermissionPresenter presenter) {
    instance.dynPermissionPresenter = presenter;
  }
}
