/*
 * Creates MeSettingPresenter instances: get constructs one through newInstance and then sets
 * mModel from the provider using MeSettingPresenter_MembersInjector.injectMModel.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MeSettingModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class MeSettingPresenter_Factory implements Factory<MeSettingPresenter> {
  public final Provider<MeSettingModel> modelProvider;

  public MeSettingPresenter_Factory(Provider<MeSettingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MeSettingPresenter get() {
    MeSettingPresenter instance = newInstance();
    // This runs after the constructor, whose own component inject call may already have filled
    // mModel; the provider's model is assigned last, so it is the one kept.
    MeSettingPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static MeSettingPresenter_Factory create(Provider<MeSettingModel> modelProvider) {
    return new MeSettingPresenter_Factory(modelProvider);
  }

  public static MeSettingPresenter newInstance() {
    return new MeSettingPresenter();
  }
}
