/*
 * Sets LogoutPresenter's public mModel field from a provider, either through injectMembers on an
 * existing presenter or through the static injectMModel that LogoutPresenter_Factory calls. Each
 * injection asks the provider again, so whether presenters share a model depends on the provider's
 * scoping.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.LogoutModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link LogoutPresenter}
 */
@QualifierMetadata
@DaggerGenerated
public final class LogoutPresenter_MembersInjector implements MembersInjector<LogoutPresenter> {
  public final Provider<LogoutModel> modelProvider;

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

  /**
   * Injects the {@code mModel} field to an instance of {@link LogoutPresenter}.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.LogoutPresenter.mModel")
  public static void injectMModel(LogoutPresenter instance, LogoutModel mModel) {
    // A plain field write with no null check, so a null model is stored as given.
    instance.mModel = mModel;
  }
}
