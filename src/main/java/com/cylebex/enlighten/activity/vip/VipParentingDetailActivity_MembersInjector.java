/*
 * Supplies a VipParentingDetailActivity with its presenter through Dagger member injection. create
 * wraps a presenter provider, and injectMembers asks that provider for a presenter and writes it
 * into the activity's presenter field through the static helper.
 */
package com.cylebex.enlighten.activity.vip;

import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipParentingDetailActivity_MembersInjector implements MembersInjector<VipParentingDetailActivity> {
  private final Provider<VipParentingDetailPresenter> presenterProvider;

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
    // The provider is queried on every call, so whether two activities share one presenter depends
    // on how the provider is scoped.
    injectMVipParentingDetailPresenter(instance, presenterProvider.get());
  }

  public static void injectMVipParentingDetailPresenter(VipParentingDetailActivity instance,
      VipParentingDetailPresenter vipParentingDetailPresenter) {
    instance.presenter = vipParentingDetailPresenter;
  }
}
