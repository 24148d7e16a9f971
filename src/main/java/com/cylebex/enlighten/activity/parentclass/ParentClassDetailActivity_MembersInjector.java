/*
 * Fills the two injected presenter fields of ParentClassDetailActivity from providers.
 * injectMembers takes one instance from each provider and assigns it through the static helpers.
 * Despite its name, injectPresenter sets vipPresenter, while injectParentClassDetailPresenter sets
 * presenter.
 */
package com.cylebex.enlighten.activity.parentclass;

import com.cylebex.enlighten.mvp.presenter.ParentClassDetailPresenter;
import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentClassDetailActivity_MembersInjector implements MembersInjector<ParentClassDetailActivity> {
  private final Provider<ParentClassDetailPresenter> presenterProvider;

  private final Provider<VipParentingDetailPresenter> vipPresenterProvider;

  public ParentClassDetailActivity_MembersInjector(
      Provider<ParentClassDetailPresenter> presenterProvider,
      Provider<VipParentingDetailPresenter> vipPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.vipPresenterProvider = vipPresenterProvider;
  }

  public static MembersInjector<ParentClassDetailActivity> create(
      Provider<ParentClassDetailPresenter> presenterProvider,
      Provider<VipParentingDetailPresenter> vipPresenterProvider) {
    return new ParentClassDetailActivity_MembersInjector(presenterProvider, vipPresenterProvider);
  }

  /**
   * Each call asks both providers again, so the activity receives whatever scoping those providers
   * apply.
   */
  @Override
  public void injectMembers(ParentClassDetailActivity instance) {
    injectParentClassDetailPresenter(instance, presenterProvider.get());
    injectPresenter(instance, vipPresenterProvider.get());
  }

  public static void injectParentClassDetailPresenter(ParentClassDetailActivity instance,
      ParentClassDetailPresenter parentClassDetailPresenter) {
    instance.presenter = parentClassDetailPresenter;
  }

  public static void injectPresenter(ParentClassDetailActivity instance,
      VipParentingDetailPresenter presenter) {
    instance.vipPresenter = presenter;
  }
}
