/*
 * Builds MarketPresenter instances: get creates one with the no-argument constructor and then sets
 * mModel from the provider through the members injector's static helper.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MarketModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MarketPresenter_Factory implements Factory<MarketPresenter> {
  public final Provider<MarketModel> modelProvider;

  public MarketPresenter_Factory(Provider<MarketModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MarketPresenter get() {
    MarketPresenter instance = newInstance();
    // This runs after the constructor, so the model from this provider replaces any value the
    // constructor's own component inject call put in mModel.
    MarketPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MarketPresenter_Factory create(Provider<MarketModel> modelProvider) {
    return new MarketPresenter_Factory(modelProvider);
  }

  public static MarketPresenter newInstance() {
    return new MarketPresenter();
  }
}
