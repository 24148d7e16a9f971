/*
 * Sets MobileActivity's settingPresenter field from a Provider. injectMembers asks the provider
 * for one value per call and hands it to the static setter, which writes the field directly, so
 * that field must stay non-private.
 */
package com.cylebex.enlighten.activity.me.login;

import com.cylebex.enlighten.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MobileActivity_MembersInjector implements MembersInjector<MobileActivity> {
  public final Provider<SettingPresenter> settingPresenterProvider;

  public MobileActivity_MembersInjector(Provider<SettingPresenter> settingPresenterProvider) {
    this.settingPresenterProvider = settingPresenterProvider;
  }

  public static MembersInjector<MobileActivity> create(
      Provider<SettingPresenter> settingPresenterProvider) {
    return new MobileActivity_MembersInjector(settingPresenterProvider);
  }

  @Override
  public void injectMembers(MobileActivity instance) {
    // get() runs again on each injection; whether it returns a shared presenter depends on the
    // provider's binding.
    injectSettingPresenter(instance, settingPresenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.login.MobileActivity.settingPresenter")
  public static void injectSettingPresenter(MobileActivity instance,
      SettingPresenter settingPresenter) {
    instance.settingPresenter = settingPresenter;
  }
}
