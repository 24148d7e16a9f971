/*
 * Fills the activity's presenter field from a Dagger Provider. injectMembers asks the provider for
 * a presenter on each call and assigns it straight to the package-visible field. create and the
 * constructor only store the provider.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipGamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipGameGalleryActivity_MembersInjector implements MembersInjector<VipGameGalleryActivity> {
  private final Provider<VipGamePresenter> presenterProvider;

  public VipGameGalleryActivity_MembersInjector(Provider<VipGamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipGameGalleryActivity> create(
      Provider<VipGamePresenter> presenterProvider) {
    return new VipGameGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipGameGalleryActivity instance) {
    // Whether get() returns a shared instance depends on the provider's scope.
    injectMVipGamePresenter(instance, presenterProvider.get());
  }

  public static void injectMVipGamePresenter(
      VipGameGalleryActivity instance, VipGamePresenter mVipGamePresenter) {
    instance.presenter = mVipGamePresenter;
  }
}
