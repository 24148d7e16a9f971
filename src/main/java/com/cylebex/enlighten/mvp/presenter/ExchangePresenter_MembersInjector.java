/*
 * Sets ExchangePresenter's mModel field on an existing instance. injectMembers fetches a model
 * from modelProvider on every call and delegates to the static injectMModel, which the factory
 * also calls directly.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ExchangeModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExchangePresenter_MembersInjector implements MembersInjector<ExchangePresenter> {
  public final Provider<ExchangeModel> modelProvider;

  public ExchangePresenter_MembersInjector(Provider<ExchangeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ExchangePresenter> create(
      Provider<ExchangeModel> modelProvider) {
    return new ExchangePresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ExchangePresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  /**
   * The annotation names the target field and must stay in step with the field in
   * ExchangePresenter.
   */
  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.ExchangePresenter.mModel")
  public static void injectMModel(ExchangePresenter instance, ExchangeModel mModel) {
    // Direct assignment works only because mModel is public.
    instance.mModel = mModel;
  }
}
