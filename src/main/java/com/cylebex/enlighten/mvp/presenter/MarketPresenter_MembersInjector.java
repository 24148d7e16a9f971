/*
 * Sets the mModel field of an existing MarketPresenter from a MarketModel provider.
 * MarketPresenter_Factory also calls the static injectMModel, so both paths assign the field the
 * same way.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MarketModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MarketPresenter_MembersInjector implements MembersInjector<MarketPresenter> {
  public final Provider<MarketModel> modelProvider;

  public MarketPresenter_MembersInjector(Provider<MarketModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MarketPresenter> create(Provider<MarketModel> modelProvider) {
    return new MarketPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MarketPresenter instance) {
    // Each call takes a model from the provider with get, so calling injectMembers twice may
    // replace mModel with a different instance.
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MarketPresenter.mModel")
  public static void injectMModel(MarketPresenter instance, MarketModel mModel) {
    instance.mModel = mModel;
  }
}
