/*
 * Sets the injected presenter field on the cancellation activity, using a presenter taken from the
 * given provider. It is built through create or the constructor. injectMembers asks the provider
 * for a presenter on each call and writes it straight into the activity's public presenter field
 * through injectMPresenter.
 */
package com.cylebex.enlighten.activity.me.setting;

import com.cylebex.enlighten.mvp.presenter.LogoutPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LogoutAccountActivity_MembersInjector implements MembersInjector<LogoutAccountActivity> {
  public final Provider<LogoutPresenter> presenterProvider;

  public LogoutAccountActivity_MembersInjector(Provider<LogoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogoutAccountActivity> create(
      Provider<LogoutPresenter> presenterProvider) {
    return new LogoutAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LogoutAccountActivity instance) {
    // A new provider lookup happens on every call, so injecting the same activity twice asks the
    // provider twice.
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.activity.me.setting.LogoutAccountActivity.mPresenter")
  public static void injectMPresenter(LogoutAccountActivity instance, LogoutPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
