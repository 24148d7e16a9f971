/*
 * Sets SettingActivity's presenter field from a Dagger Provider. injectMembers calls get() once
 * per injection and writes the result through injectMPresenter, which can also be called directly
 * with any instance.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MeSettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<MeSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<MeSettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SettingActivity instance, MeSettingPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
