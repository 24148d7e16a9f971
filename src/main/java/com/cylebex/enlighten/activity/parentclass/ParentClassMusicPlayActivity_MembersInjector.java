/*
 * Fills the player activity's presenter field from a Provider. create and the constructor store
 * the provider. Each injectMembers call takes one instance from it and passes it to the static
 * helper, which assigns it straight to the package-private field.
 */
package com.cylebex.enlighten.activity.parentclass;

import com.cylebex.enlighten.mvp.presenter.VipParentingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentClassMusicPlayActivity_MembersInjector implements MembersInjector<ParentClassMusicPlayActivity> {
  private final Provider<VipParentingDetailPresenter> presenterProvider;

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
    // Calls provider.get on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectMVipParentingDetailPresenter(instance, presenterProvider.get());
  }

  public static void injectMVipParentingDetailPresenter(
      ParentClassMusicPlayActivity instance, VipParentingDetailPresenter mVipParentingDetailPresenter) {
    instance.presenter = mVipParentingDetailPresenter;
  }
}
