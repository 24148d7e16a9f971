/*
 * Fills ChangeMobileActivity's two presenter fields from Dagger providers. injectMembers takes one
 * instance from each provider and assigns it through the static helpers. The helpers write the
 * package-private fields directly, so they can also be called on their own for a single field.
 */
package com.cylebex.enlighten.activity.me;

import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeMobileActivity_MembersInjector implements MembersInjector<ChangeMobileActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<SettingPresenter> settingPresenterProvider;

  public ChangeMobileActivity_MembersInjector(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<SettingPresenter> settingPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static MembersInjector<ChangeMobileActivity> create(
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<SettingPresenter> settingPresenterProvider) {
    return new ChangeMobileActivity_MembersInjector(loginPresenterProvider, settingPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeMobileActivity instance) {
    // get() is called for each injection, so whether the activity receives a new or shared
    // presenter depends on how the provider is bound.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectSettingPresenter(instance, settingPresenterProvider.get());
  }

  public static void injectLoginPresenter(
      ChangeMobileActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectSettingPresenter(
      ChangeMobileActivity instance, SettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }
}
