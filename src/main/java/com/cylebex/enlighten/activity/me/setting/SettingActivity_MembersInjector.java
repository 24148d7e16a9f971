/*
 * Assigns SettingActivity.mPresenter from a MeSettingPresenter provider: create wraps the
 * provider, and injectMembers calls its get() and stores the result through injectMPresenter.
 */
package com.cylebex.enlighten.activity.me.setting;

import com.cylebex.enlighten.mvp.presenter.MeSettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  public final Provider<MeSettingPresenter> presenterProvider;

  public SettingActivity_MembersInjector(Provider<MeSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<MeSettingPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // get() runs on each call; whether it returns a new presenter depends on the provider.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.SettingActivity.mPresenter")
  public static void injectMPresenter(SettingActivity instance, MeSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
