/*
 * Puts a VipParentingPresenter into VipParentingGalleryActivity's presenter field, taking a value
 * from the Provider on each injectMembers call. The static injectMVipParentingPresenter performs
 * the assignment and can also be used alone with an existing presenter.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipParentingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipParentingGalleryActivity_MembersInjector implements MembersInjector<VipParentingGalleryActivity> {
  private final Provider<VipParentingPresenter> presenterProvider;

  public VipParentingGalleryActivity_MembersInjector(Provider<VipParentingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipParentingGalleryActivity> create(
      Provider<VipParentingPresenter> presenterProvider) {
    return new VipParentingGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipParentingGalleryActivity instance) {
    injectMVipParentingPresenter(instance, presenterProvider.get());
  }

  public static void injectMVipParentingPresenter(VipParentingGalleryActivity instance,
      VipParentingPresenter vipParentingPresenter) {
    // Direct field write, so the activity's presenter field must stay at least package-visible.
    instance.presenter = vipParentingPresenter;
  }
}
