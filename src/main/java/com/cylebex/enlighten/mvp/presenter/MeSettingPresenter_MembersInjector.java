/*
 * Fills the model field of an existing MeSettingPresenter from a stored provider. injectMembers
 * pulls one MeSettingModel from the provider on each call and hands it to the static injectMModel,
 * which a factory can also call directly right after construction.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.MeSettingModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MeSettingPresenter_MembersInjector implements MembersInjector<MeSettingPresenter> {
  /**
   * Queried once per injectMembers call, so separate injections can receive different models
   * unless the provider returns the same one.
   */
  public final Provider<MeSettingModel> modelProvider;

  public MeSettingPresenter_MembersInjector(Provider<MeSettingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(MeSettingPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  public static MembersInjector<MeSettingPresenter> create(Provider<MeSettingModel> modelProvider) {
    return new MeSettingPresenter_MembersInjector(modelProvider);
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.MeSettingPresenter.mModel")
  public static void injectMModel(MeSettingPresenter instance, MeSettingModel model) {
    instance.mModel = model;
  }
}
