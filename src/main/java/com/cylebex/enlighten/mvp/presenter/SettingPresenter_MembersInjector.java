/*
 * Assigns the model field of an existing SettingPresenter. injectMembers fetches a model from
 * modelProvider on each call and delegates to the static injectMModel, which the factory also
 * calls directly after construction. The write is a plain field assignment, so model must be
 * reachable from this package.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SettingModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  public final Provider<SettingModel> modelProvider;

  public SettingPresenter_MembersInjector(Provider<SettingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SettingPresenter> create(Provider<SettingModel> modelProvider) {
    return new SettingPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectMModel(instance, modelProvider.get());
  }

  @InjectedFieldSignature("com.cylebex.enlighten.mvp.presenter.SettingPresenter.mModel")
  public static void injectMModel(SettingPresenter instance, SettingModel mModel) {
    instance.model = mModel;
  }
}
