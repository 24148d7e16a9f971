/*
 * Puts a VipMusicPresenter into VipMusicGalleryActivity's presenter field, taking a value from the
 * Provider on each injectMembers call. The static injectMVipMusicPresenter does the assignment on
 * its own.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.contract.VipMusicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipMusicGalleryActivity_MembersInjector implements MembersInjector<VipMusicGalleryActivity> {
  private final Provider<VipMusicPresenter> presenterProvider;

  public VipMusicGalleryActivity_MembersInjector(Provider<VipMusicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipMusicGalleryActivity> create(
      Provider<VipMusicPresenter> presenterProvider) {
    return new VipMusicGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipMusicGalleryActivity instance) {
    injectMVipMusicPresenter(instance, presenterProvider.get());
  }

  public static void injectMVipMusicPresenter(VipMusicGalleryActivity instance,
      VipMusicPresenter vipMusicPresenter) {
    // Assigns the field directly, so presenter must stay at least package-visible in the activity.
    instance.presenter = vipMusicPresenter;
  }
}
