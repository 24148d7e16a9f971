/*
 * Dagger factory for LogoutPresenter: get builds the presenter with its no-argument constructor,
 * then sets mModel from the provider through LogoutPresenter_MembersInjector. Each get call yields
 * a new presenter and a fresh provider lookup.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LogoutModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  public final Provider<LogoutModel> modelProvider;

  public LogoutPresenter_Factory(Provider<LogoutModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LogoutPresenter get() {
    LogoutPresenter instance = newInstance();
    // Runs after construction, so this provider's model replaces whatever the constructor's own
    // injection set.
    LogoutPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LogoutPresenter_Factory create(Provider<LogoutModel> modelProvider) {
    return new LogoutPresenter_Factory(modelProvider);
  }

  public static LogoutPresenter newInstance() {
    return new LogoutPresenter();
  }
}
