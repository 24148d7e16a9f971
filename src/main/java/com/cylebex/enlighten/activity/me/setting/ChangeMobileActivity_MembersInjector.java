/*
 * Supplies a ChangeMobileActivity with a LoginPresenter and a SettingPresenter through Dagger's
 * MembersInjector contract. injectMembers takes one instance from each stored Provider and assigns
 * it to the activity's public field through the static inject methods, login presenter first. The
 * activity's onCreate calls attachView on both fields, so they must be set before that point.
 */
package com.cylebex.enlighten.activity.me.setting;

import com.cylebex.enlighten.mvp.presenter.LoginPresenter;
import com.cylebex.enlighten.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ChangeMobileActivity_MembersInjector
    implements MembersInjector<ChangeMobileActivity> {
  public final Provider<LoginPresenter> loginPresenterProvider;

  public final Provider<SettingPresenter> settingPresenterProvider;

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
    // get is called on each Provider at every injectMembers call. Whether this yields a fresh or
    // shared presenter depends on the Provider.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectSettingPresenter(instance, settingPresenterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this method writes.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.ChangeMobileActivity.loginPresenter")
  public static void injectLoginPresenter(
      ChangeMobileActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.ChangeMobileActivity.settingPresenter")
  public static void injectSettingPresenter(
      ChangeMobileActivity instance, SettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }
}
