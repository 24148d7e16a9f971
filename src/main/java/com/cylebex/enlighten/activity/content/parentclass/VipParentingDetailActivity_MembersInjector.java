/*
 * Supplies VipParentingDetailActivity's presenter for Dagger. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and assigns it to the activity's presenter field
 * through the static helper. That helper can also be called directly with a presenter already in
 * hand.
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
public final class VipParentingDetailActivity_MembersInjector implements MembersInjector<VipParentingDetailActivity> {
  public final Provider<VipParentingDetailPresenter> presenterProvider;

  public VipParentingDetailActivity_MembersInjector(
      Provider<VipParentingDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VipParentingDetailActivity> create(
      Provider<VipParentingDetailPresenter> presenterProvider) {
    return new VipParentingDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VipParentingDetailActivity instance) {
    // Provider.get runs once per call, so each activity receives whatever the Provider hands out
    // at that moment.
    injectMVipParentingDetailPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.content.parentclass.VipParentingDetailActivity.mVipParentingDetailPresenter")
  public static void injectMVipParentingDetailPresenter(VipParentingDetailActivity instance,
      VipParentingDetailPresenter mVipParentingDetailPresenter) {
    instance.presenter = mVipParentingDetailPresenter;
  }
}
