/*
 * Fills the activity's presenter field: create wraps a Provider, and injectMembers fetches one
 * presenter per call and passes it to the static injector, which writes the field directly.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipMusicDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipMusicDetailActivity_MembersInjector implements MembersInjector<VipMusicDetailActivity> {
  private final Provider<VipMusicDetailPresenter> presenterProvider;

  public VipMusicDetailActivity_MembersInjector(Provider<VipMusicDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipMusicDetailActivity> create(Provider<VipMusicDetailPresenter> presenterProvider) {
    return new VipMusicDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipMusicDetailActivity instance) {
    injectMVipMusicDetailPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so the field must be visible from this package.
   */
  public static void injectMVipMusicDetailPresenter(
      VipMusicDetailActivity instance, VipMusicDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
