/*
 * Dagger-generated injector that fills the activity's mVipAnimPresenter field. injectMembers gets
 * one presenter per call from presenterProvider.get() and writes it through the static helper,
 * which can also be called on its own with a ready presenter.
 */
package com.cylebex.enlighten.activity.content.animation;

import com.cylebex.enlighten.mvp.presenter.VipAnimPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AnimationGalleryActivity_MembersInjector implements MembersInjector<AnimationGalleryActivity> {
  public final Provider<VipAnimPresenter> presenterProvider;

  public AnimationGalleryActivity_MembersInjector(Provider<VipAnimPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AnimationGalleryActivity> create(
      Provider<VipAnimPresenter> presenterProvider) {
    return new AnimationGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AnimationGalleryActivity instance) {
    injectMVipAnimPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.animation.AnimationGalleryActivity.mVipAnimPresenter")
  public static void injectMVipAnimPresenter(
      AnimationGalleryActivity instance, VipAnimPresenter presenter) {
    instance.mVipAnimPresenter = presenter;
  }
}
