/*
 * Supplies ParentClassMusicPlayActivity's presenter for Dagger. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and stores it in the activity's presenter field
 * through the static helper. Whether that presenter is new or shared depends on the Provider.
 */
package com.cylebex.enlighten.activity.content.parentclass;

import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ParentClassMusicPlayActivity_MembersInjector implements MembersInjector<ParentClassMusicPlayActivity> {
  public final Provider<VipParentingDetailPresenter> presenterProvider;

  public ParentClassMusicPlayActivity_MembersInjector(
      Provider<VipParentingDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ParentClassMusicPlayActivity> create(
      Provider<VipParentingDetailPresenter> presenterProvider) {
    return new ParentClassMusicPlayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ParentClassMusicPlayActivity instance) {
    // Provider.get runs once per call, so each activity receives whatever the Provider hands out
    // at that moment.
    injectMVipParentingDetailPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.parentclass.ParentClassMusicPlayActivity.mVipParentingDetailPresenter")
  public static void injectMVipParentingDetailPresenter(ParentClassMusicPlayActivity instance,
      VipParentingDetailPresenter mVipParentingDetailPresenter) {
    instance.presenter = mVipParentingDetailPresenter;
  }
}
