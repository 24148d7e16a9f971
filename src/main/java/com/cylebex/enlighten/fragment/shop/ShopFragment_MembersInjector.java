/*
 * Gives a ShopFragment its permission presenter. create wraps a Provider in an injector.
 * injectMembers asks that provider for a DynPermissionPresenter and passes it to
 * injectDynPermissionPresenter, which writes it into the fragment's dynPermissionPresenter field.
 * ShopFragment calls attachView on that field, so it must be set before the view is built.
 */
package com.cylebex.enlighten.fragment.shop;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  public final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public ShopFragment_MembersInjector(
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  public static MembersInjector<ShopFragment> create(
      Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new ShopFragment_MembersInjector(dynPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be set without an injector instance. It only assigns, so whatever
   * value is passed, null included, replaces the field.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.fragment.shop.ShopFragment.dynPermissionPresenter")
  public static void injectDynPermissionPresenter(ShopFragment instance,
      DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }
}
