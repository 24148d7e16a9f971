/*
 * Dagger factory for LoginPresenter: get builds the presenter with its no-argument constructor,
 * then sets mModel from the provider through LoginPresenter_MembersInjector. Each get call creates
 * a new presenter and asks the provider for a model again.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LoginModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  public final Provider<LoginModel> modelProvider;

  public LoginPresenter_Factory(Provider<LoginModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance = newInstance();
    // Runs after construction, so mModel ends up holding this provider's model even if the
    // constructor's own injection had already set it.
    LoginPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(Provider<LoginModel> modelProvider) {
    return new LoginPresenter_Factory(modelProvider);
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
