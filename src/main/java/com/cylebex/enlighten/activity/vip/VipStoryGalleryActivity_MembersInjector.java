/*
 * Fills VipStoryGalleryActivity's presenter field with a value taken from a Provider, both through
 * the instance method and through a static helper.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.contract.VipStoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipStoryGalleryActivity_MembersInjector implements MembersInjector<VipStoryGalleryActivity> {
  private final Provider<VipStoryPresenter> presenterProvider;

  public VipStoryGalleryActivity_MembersInjector(Provider<VipStoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipStoryGalleryActivity> create(
      Provider<VipStoryPresenter> presenterProvider) {
    return new VipStoryGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipStoryGalleryActivity instance) {
    // get() is called on each injectMembers call; whether that gives a new presenter depends on
    // the provider's binding.
    injectMVipStoryPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which requires presenter to be visible within this package.
   */
  public static void injectMVipStoryPresenter(
      VipStoryGalleryActivity instance, VipStoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
