/*
 * Fills AnimationDetailActivity's presenter field: injectMembers takes a presenter from the
 * Provider given at construction and assigns it directly to the package-visible field, so the
 * activity must call injection before it uses the presenter, as onCreate does.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipCartoonDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimationDetailActivity_MembersInjector implements MembersInjector<AnimationDetailActivity> {
  private final Provider<VipCartoonDetailPresenter> presenterProvider;

  public AnimationDetailActivity_MembersInjector(
      Provider<VipCartoonDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnimationDetailActivity> create(
      Provider<VipCartoonDetailPresenter> presenterProvider) {
    return new AnimationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnimationDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AnimationDetailActivity instance,
      VipCartoonDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
