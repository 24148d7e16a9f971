/*
 * Builds ExchangePresenter for Dagger. get constructs the presenter, then sets mModel from
 * modelProvider, fetching one model on each get call. newInstance constructs without setting
 * mModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.ExchangeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
  public final Provider<ExchangeModel> modelProvider;

  public ExchangePresenter_Factory(Provider<ExchangeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ExchangePresenter get() {
    ExchangePresenter instance = newInstance();
    // Field injection happens after construction, so mModel is unset inside the constructor unless
    // the component call there assigns it.
    ExchangePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static ExchangePresenter_Factory create(Provider<ExchangeModel> modelProvider) {
    return new ExchangePresenter_Factory(modelProvider);
  }

  public static ExchangePresenter newInstance() {
    return new ExchangePresenter();
  }
}
