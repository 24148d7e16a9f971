/*
 * Sets LoginPresenter's public mModel field from a provider, either through injectMembers on an
 * existing presenter or through the static injectMModel that LoginPresenter_Factory uses. Each
 * injection asks the provider again, so whether presenters share one model depends on how the
 * provider is scoped.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LoginModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link LoginPresenter}
 */
@QualifierMetadata
@DaggerGenerated
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  public final Provider<LoginModel> modelProvider;

  public LoginPresenter_MembersInjector(Provider<LoginModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginModel> modelProvider) {
    return new LoginPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * Injects the {@code mModel} field to an instance of {@link LoginPresenter}.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LoginPresenter.mModel")
  public static void injectMModel(LoginPresenter instance, LoginModel mModel) {
    // A plain field write with no null check, so a null model is stored as given.
    instance.mModel = mModel;
  }
}
