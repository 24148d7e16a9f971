/*
 * Dagger members injector for the presenter: it sets the package-visible model field from the
 * model provider, and the static injectMModel lets LogoutPresenter_Factory make the same
 * assignment after constructing an instance.
 */
package com.cylebex.enlighten.activity.logout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutPresenter_MembersInjector implements MembersInjector<LogoutPresenter> {
  private final Provider<LogoutModel> modelProvider;

  public LogoutPresenter_MembersInjector(Provider<LogoutModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<LogoutPresenter> create(Provider<LogoutModel> modelProvider) {
    return new LogoutPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(LogoutPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static void injectMModel(LogoutPresenter instance, LogoutModel mModel) {
    instance.model = mModel;
  }
}
