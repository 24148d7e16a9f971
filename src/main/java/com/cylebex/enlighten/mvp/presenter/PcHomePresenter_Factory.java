/*
 * Creates PcHomePresenter objects on request. get makes a fresh instance with the no-argument
 * constructor, then injects its model from modelProvider through the members injector's static
 * injectMModel before returning it. create and the constructor only keep the provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PcHomeModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PcHomePresenter_Factory
    implements Factory<PcHomePresenter> {
  public final Provider<PcHomeModel> modelProvider;

  public PcHomePresenter_Factory(Provider<PcHomeModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PcHomePresenter get() {
    PcHomePresenter instance = newInstance();
    // The model is fetched here, per presenter, so the provider decides whether presenters share
    // one model.
    PcHomePresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static PcHomePresenter_Factory create(Provider<PcHomeModel> modelProvider) {
    return new PcHomePresenter_Factory(modelProvider);
  }

  public static PcHomePresenter newInstance() {
    return new PcHomePresenter();
  }
}
