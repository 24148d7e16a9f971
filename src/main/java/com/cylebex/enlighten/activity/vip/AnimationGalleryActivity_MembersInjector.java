/*
 * Puts a VipAnimPresenter from a Provider into an AnimationGalleryActivity's package-visible
 * presenter field. injectMembers takes one presenter per call from presenterProvider.get() and
 * passes it to the static injectMVipAnimPresenter, which does the assignment.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimationGalleryActivity_MembersInjector implements MembersInjector<AnimationGalleryActivity> {
  private final Provider<VipAnimPresenter> presenterProvider;

  public AnimationGalleryActivity_MembersInjector(Provider<VipAnimPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnimationGalleryActivity> create(Provider<VipAnimPresenter> presenterProvider) {
    return new AnimationGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnimationGalleryActivity instance) {
    injectMVipAnimPresenter(instance, presenterProvider.get());
  }

  public static void injectMVipAnimPresenter(AnimationGalleryActivity instance, VipAnimPresenter presenter) {
    instance.presenter = presenter;
  }
}
