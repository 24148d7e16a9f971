/*
 * Dagger factory for the presenter: get builds a presenter with its no-argument constructor, then
 * sets its model field to whatever the model provider returns.
 */
package com.cylebex.enlighten.activity.logout;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final Provider<LogoutModel> modelProvider;

  public LogoutPresenter_Factory(Provider<LogoutModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LogoutPresenter get() {
    return provideInstance(modelProvider);
  }

  public static LogoutPresenter provideInstance(Provider<LogoutModel> modelProvider) {
    LogoutPresenter instance = new LogoutPresenter();
    LogoutPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LogoutPresenter_Factory create(Provider<LogoutModel> modelProvider) {
    return new LogoutPresenter_Factory(modelProvider);
  }

  /**
   * Builds a presenter without setting its model field.
   */
  public static LogoutPresenter newLogoutPresenter() {
    return new LogoutPresenter();
  }
}
