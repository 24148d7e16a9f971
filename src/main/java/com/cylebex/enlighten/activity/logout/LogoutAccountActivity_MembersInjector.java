/*
 * Dagger members injector for the activity: injectMembers takes one presenter from the provider
 * and assigns it directly to the activity's package-visible presenter field.
 */
package com.cylebex.enlighten.activity.logout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutAccountActivity_MembersInjector implements MembersInjector<LogoutAccountActivity> {
  private final Provider<LogoutPresenter> presenterProvider;

  public LogoutAccountActivity_MembersInjector(Provider<LogoutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogoutAccountActivity> create(
      Provider<LogoutPresenter> presenterProvider) {
    return new LogoutAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LogoutAccountActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  /**
   * This static form lets a caller inject a presenter it already holds, without a provider.
   */
  public static void injectMPresenter(LogoutAccountActivity instance, LogoutPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
