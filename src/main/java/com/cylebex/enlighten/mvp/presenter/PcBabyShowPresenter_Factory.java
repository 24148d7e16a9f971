/*
 * Produces PcBabyShowPresenter objects. get builds one with the no-argument constructor, then
 * fills its model with a value from modelProvider through the members injector's static
 * injectMModel. Each call makes a new presenter. The constructor and create only keep the
 * provider.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.PcBabyShowModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PcBabyShowPresenter_Factory
    implements Factory<PcBabyShowPresenter> {
  public final Provider<PcBabyShowModel> modelProvider;

  public PcBabyShowPresenter_Factory(Provider<PcBabyShowModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PcBabyShowPresenter get() {
    PcBabyShowPresenter instance = newInstance();
    // The provider is consulted once per get, and the result goes straight into the new presenter
    // before it is returned.
    PcBabyShowPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static PcBabyShowPresenter_Factory create(Provider<PcBabyShowModel> modelProvider) {
    return new PcBabyShowPresenter_Factory(modelProvider);
  }

  public static PcBabyShowPresenter newInstance() {
    return new PcBabyShowPresenter();
  }
}
