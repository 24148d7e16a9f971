/*
 * Creates SettingPresenter objects for a Dagger graph. get() calls the no-argument constructor via
 * newInstance, then stores a model fetched from modelProvider through
 * SettingPresenter_MembersInjector.injectMModel. That write follows the constructor's own
 * component injection, so the provider's model is what the field holds.
 */
package com.cylebex.enlighten.mvp.presenter;

import com.cylebex.enlighten.mvp.model.SettingModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  public final Provider<SettingModel> modelProvider;

  public SettingPresenter_Factory(Provider<SettingModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter instance = newInstance();
    SettingPresenter_MembersInjector.injectMModel(instance, modelProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(Provider<SettingModel> modelProvider) {
    return new SettingPresenter_Factory(modelProvider);
  }

  public static SettingPresenter newInstance() {
    return new SettingPresenter();
  }
}
