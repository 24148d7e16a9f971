/*
 * Sets ShopFragment's dynPermissionPresenter from a Provider, as the Dagger members injector for
 * that field. injectMembers calls get() on the provider for each injection. Whether fragments
 * share a presenter therefore depends on that provider's scope.
 */
package com.cylebex.enlighten.fragment;

import com.cylebex.enlighten.mvp.presenter.DynPermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {

  private final Provider<DynPermissionPresenter> dynPermissionPresenterProvider;

  public ShopFragment_MembersInjector(Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    this.dynPermissionPresenterProvider = dynPermissionPresenterProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<DynPermissionPresenter> dynPermissionPresenterProvider) {
    return new ShopFragment_MembersInjector(dynPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectDynPermissionPresenter(instance, dynPermissionPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and reachable from this
   * package.
   */
  public static void injectDynPermissionPresenter(ShopFragment instance, DynPermissionPresenter dynPermissionPresenter) {
    instance.dynPermissionPresenter = dynPermissionPresenter;
  }
}
