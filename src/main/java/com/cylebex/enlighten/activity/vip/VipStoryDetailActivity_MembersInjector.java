/*
 * Fills the activity's presenter field from a provider. A fresh provider.get() value is assigned
 * on each injectMembers call. The static setter lets the same assignment be made with any
 * presenter.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipStoryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipStoryDetailActivity_MembersInjector implements MembersInjector<VipStoryDetailActivity> {
  private final Provider<VipStoryDetailPresenter> presenterProvider;

  public VipStoryDetailActivity_MembersInjector(Provider<VipStoryDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipStoryDetailActivity> create(Provider<VipStoryDetailPresenter> presenterProvider) {
    return new VipStoryDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipStoryDetailActivity instance) {
    // Calls the provider on every injection, so whether the same presenter is shared depends on
    // the provider's scope.
    injectMVipStoryDetailPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why presenter in the activity is package-visible rather
   * than private.
   */
  public static void injectMVipStoryDetailPresenter(VipStoryDetailActivity instance, VipStoryDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
